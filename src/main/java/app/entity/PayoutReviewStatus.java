package app.entity;

/**
 * Where the review of the driver's payout documents stands.
 */
public enum PayoutReviewStatus {
    PENDING,
    APPROVED,
    REJECTED
}
