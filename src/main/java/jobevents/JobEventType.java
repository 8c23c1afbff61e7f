package jobevents;

/**
 * What the driver did with a scheduled job.
 */
public enum JobEventType {
    ACCEPT_OFFER,
    REJECT_OFFER
}
