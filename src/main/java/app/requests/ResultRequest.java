package app.requests;

/**
 * A confirmed result with an optional payload.
 */
public final class ResultRequest {
    public final ConfirmResult type;
    public final Object payload;

    public ResultRequest(ConfirmResult type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
