package commands;

import app.flow.FlowEvent;

/**
 * A command sent to a presenter; a CUSTOM command carries a CustomCommand.
 */
public final class Command extends FlowEvent {

    public Command(CommandType type, Object payload) {
        super(type, payload);
    }
}
