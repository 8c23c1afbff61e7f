package app.action;

/**
 * An action of the identity form with its payload (null when none), such as the text typed.
 */
public final class FormActionRequest extends TypedPayload {

    public FormActionRequest(FormAction type, Object payload) {
        super(type, payload);
    }
}
