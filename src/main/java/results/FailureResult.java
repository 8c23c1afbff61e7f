package results;

/**
 * No answer that could be read, and why.
 */
public final class FailureResult implements ApiResult {
    public final int code;
    public final Throwable error;

    public FailureResult(int code, Throwable error) {
        this.code = code;
        this.error = error;
    }
}
