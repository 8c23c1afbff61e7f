package appupdate;

/**
 * Whether an update may be put off, or is required.
 */
public enum UpdateMode {
    FLEXIBLE,
    REQUIRED
}
