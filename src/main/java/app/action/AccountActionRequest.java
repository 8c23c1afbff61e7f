package app.action;

/**
 * A account action that the user asked for, with its payload (null when none).
 */
public final class AccountActionRequest extends TypedPayload {

    public AccountActionRequest(AccountAction type, Object payload) {
        super(type, payload);
    }
}
