package protocol;

/**
 * How an order's fare is set: fixed beforehand, or estimated (shown with "~").
 */
public enum FareType {
    FIXED,
    ESTIMATED
}
