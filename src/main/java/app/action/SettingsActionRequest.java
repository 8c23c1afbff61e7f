package app.action;

/**
 * A settings action that the user asked for, with its payload (null when none).
 */
public final class SettingsActionRequest extends TypedPayload {

    public SettingsActionRequest(SettingsAction type, Object payload) {
        super(type, payload);
    }
}
