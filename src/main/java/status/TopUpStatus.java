package status;

/**
 * Where a top-up stands when it is not done.
 */
public enum TopUpStatus {
    CONFIRM_FEE_REQUIRED,
    FAILED
}
