package appupdate;

/**
 * Where an update stands after the user's answer.
 */
public enum UpdateOutcome {
    UPDATED,
    UPDATING,
    USER_CANCELLED
}
