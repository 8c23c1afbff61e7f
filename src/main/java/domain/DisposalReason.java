package domain;

/**
 * Why the linked order was taken from the driver: removed, or reassigned to another driver.
 */
public enum DisposalReason {
    REMOVED,
    REASSIGNED
}
