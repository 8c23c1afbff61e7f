package entity;

/**
 * The kind of a scheduled job: the driver's order or an offer of one.
 */
public enum JobType {
    ORDER,
    OFFER
}
