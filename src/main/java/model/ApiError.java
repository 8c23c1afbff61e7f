package model;

/**
 * An error that the server answered a request with: its code and its message.
 */
public final class ApiError extends Exception {

    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
