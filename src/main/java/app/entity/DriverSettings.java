package app.entity;

/**
 * The driver's settings on the server: whether the driver finished onboarding, and the review of
 * the payout documents, with the working ones (se.AppComponent). The driver's account settings
 * (app.config.FareConfig) are these too.
 */
public class DriverSettings extends se.AppComponent {
    public boolean onboarded;
    public PayoutReviewStatus payoutReviewStatus;
    /** The server's time when it sent these settings, in ms; null when not given. */
    public Long serverTime;
}
