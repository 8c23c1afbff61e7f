package app.requests;

/**
 * A choice made in the call dialog.
 */
public final class CallRequest {
    public final CallAction type;
    public final Object payload;

    public CallRequest(CallAction type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
