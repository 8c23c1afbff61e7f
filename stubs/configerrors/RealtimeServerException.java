package configerrors;

/**
 * Stand-in for Firebase Remote Config's real-time server error (no Firebase here): the HTTP
 * status, an error code and the message.
 */
public final class RealtimeServerException extends Exception {
    public final int httpStatus;
    public final int code;

    public RealtimeServerException(int httpStatus, int code, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }
}
