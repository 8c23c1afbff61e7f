package cardmodel;

/**
 * Where a saved card stands where it is not simply accepted (null): accepted but still waiting
 * for the bank, or expired.
 */
public enum CardStatus {
    ACCEPTED_PENDING,
    EXPIRED
}
