package forms;

import app.action.TypedPayload;

/**
 * A command that a documents form's presenter gives its view, with its value.
 */
public final class DocumentsFormCommand extends TypedPayload {

    public DocumentsFormCommand(DocumentsCommandKey type, Object payload) {
        super(type, payload);
    }
}
