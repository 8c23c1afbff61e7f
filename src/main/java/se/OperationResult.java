package se;

/**
 * How a transfer that the driver sent ended.
 */
public enum OperationResult {
    SUCCESS,
    FAILED
}
