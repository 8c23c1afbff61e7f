package commands;

import app.flow.FlowEvent;

/**
 * A command of one screen, with its value, sent inside a CUSTOM Command.
 */
public final class CustomCommand extends FlowEvent {

    public CustomCommand(CustomCommandType type, Object payload) {
        super(type, payload);
    }

    public CustomCommand(DocumentsCommand type, Object payload) {
        super(type, payload);
    }
}
