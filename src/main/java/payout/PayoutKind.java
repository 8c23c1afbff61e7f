package payout;

/**
 * What a payout account is for.
 */
public enum PayoutKind {
    PAYOUT
}
