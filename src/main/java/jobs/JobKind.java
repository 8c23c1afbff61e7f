package jobs;

/**
 * What a scheduled job is: an order given to the driver, or an offer the driver may take.
 */
public enum JobKind {
    ORDER,
    OFFER
}
