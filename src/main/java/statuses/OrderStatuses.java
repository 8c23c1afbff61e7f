package statuses;

import entity.OrderStatus;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Groups of order statuses: ACTIVE while the order is being served, HIGHLIGHTED while it waits for
 * the driver to finish it (its summary or its payment).
 */
public final class OrderStatuses {
    public static final Set<OrderStatus> ACTIVE = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.ASSIGNED, OrderStatus.TRANSFERRING, OrderStatus.STARTED,
            OrderStatus.REVIEW_SUMMARY, OrderStatus.FINISHED_UNPAID));
    public static final Set<OrderStatus> HIGHLIGHTED = Collections.unmodifiableSet(EnumSet.of(
            OrderStatus.REVIEW_SUMMARY, OrderStatus.FINISHED_UNPAID));

    private OrderStatuses() {
    }
}
