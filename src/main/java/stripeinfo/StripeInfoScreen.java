package stripeinfo;

/**
 * The screen about the driver's Stripe payout account, as its presenter sees it.
 */
public interface StripeInfoScreen extends DriverStripeInfoView {
}
