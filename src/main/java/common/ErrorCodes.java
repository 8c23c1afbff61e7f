package common;

/**
 * The format of the app's short error tags.
 */
public final class ErrorCodes {
    public static final ErrorCodeFormat instance = new ErrorCodeFormat("[#sh_", ']');

    private ErrorCodes() {
    }
}
