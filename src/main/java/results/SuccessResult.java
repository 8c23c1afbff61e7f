package results;

/**
 * An answer of success (2xx) and its body.
 */
public final class SuccessResult implements ApiResult {
    public final int code;
    public final Object body;

    public SuccessResult(int code, Object body) {
        this.code = code;
        this.body = body;
    }
}
