package results;

/**
 * What a request to the payment server came to: an answer of success, an error answer, or a
 * failure to get or read an answer. code is the answer's status, or -1 when none came.
 */
public sealed interface ApiResult permits SuccessResult, ErrorResult, FailureResult {
}
