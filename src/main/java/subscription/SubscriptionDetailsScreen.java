package subscription;

/**
 * The screen of the driver's subscription, as its presenter sees it.
 */
public interface SubscriptionDetailsScreen {
}
