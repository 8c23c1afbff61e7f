package results;

/**
 * An error answer and its body.
 */
public final class ErrorResult implements ApiResult {
    public final int code;
    public final Object body;

    public ErrorResult(int code, Object body) {
        this.code = code;
        this.body = body;
    }
}
