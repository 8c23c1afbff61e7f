package stripeinfo;

/**
 * The driver's Stripe payout screen, as the screen's lookups give it.
 */
public interface DriverStripeInfoView {
}
