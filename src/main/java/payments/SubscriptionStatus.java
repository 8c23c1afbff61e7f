/*
 * The two states a subscription can be in: accepted or expired.
 */
package payments;

public enum SubscriptionStatus {
    ACCEPTED,
    EXPIRED
}
