package app.message;

/**
 * The failure of a message that asks for a reply which this side of the connection does not give.
 */
public final class RemoteFailure extends RuntimeException {
    /**
     * The code of such a failure: the request is not handled here.
     */
    public static final int code = 501;

    /** The same code, as the ride session reads it. */
    public static final int defaultCode = code;

    public RemoteFailure(String message) {
        super(message);
    }
}
