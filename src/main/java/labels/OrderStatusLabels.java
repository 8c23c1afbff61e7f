/*
 * Maps an order status to its display text from the given texts.
 */
package labels;

import domain.OrderStatus;

import localization.OrderTexts;

/**
 * The texts of an order's statuses on the order screen.
 */
public final class OrderStatusLabels {

    private OrderStatusLabels() {
    }

    /** The status's text; null for no status. */
    public static String format(OrderStatus status, OrderTexts texts) {
        if (status == null) {
            return null;
        }
        switch (status) {
            case CANCELED:
                return texts.linkedOrderCanceled();
            case EXPIRED:
                return texts.linkedOrderExpired();
            case REJECTED:
                return texts.linkedOrderRejected();
            case NEW:
                return texts.statusNew();
            case ASSIGNED:
                return texts.statusAssigned();
            case STARTED:
                return texts.statusStarted();
            // Any status not listed above gets the completed text, so a status added to the enum
            // would also show as completed.
            default:
                return texts.statusCompleted();
        }
    }
}
