package commands;

import app.flow.FlowEvent;

/**
 * A command of the documents screen, with its value, sent under its CUSTOM key.
 */
public final class CustomCommand extends FlowEvent {

    public CustomCommand(DocumentsCommand type, Object payload) {
        super(type, payload);
    }
}
