package Sc;

import app.action.TypedPayload;

/**
 * A command that the dialog screen's presenter gives its view, with its value.
 */
public final class DialogCommand extends TypedPayload {

    public DialogCommand(DialogCommandType type, Object payload) {
        super(type, payload);
    }
}
