package app.action;

/**
 * A wallet action that the user asked for, with its payload (null when none).
 */
public final class WalletActionRequest extends TypedPayload {

    public WalletActionRequest(WalletAction type, Object payload) {
        super(type, payload);
    }
}
