package app.entity;

/**
 * The driver's settings on the server: whether the driver finished onboarding, and the review of
 * the payout documents.
 */
public final class DriverSettings {
    public boolean onboarded;
    public PayoutReviewStatus payoutReviewStatus;
    /** The server's time when it sent these settings, in ms; null when not given. */
    public Long serverTime;
}
