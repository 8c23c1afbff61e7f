package orders;

import entity.OrderStatus;

/**
 * An order that the driver serves or has planned, as the main screen keeps it.
 */
public final class Order {
    public final String id;
    public OrderStatus status;
    /** Where the client is picked up. */
    public Object pickup;
    public String comment;
    /** Epoch milliseconds of the planned start; null for an order now. */
    public Long startTime;
    public boolean cancelled;
    /** Whether the order's dialog is shown. */
    public boolean dialogShown;

    public Order(String id) {
        this.id = id;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public Object getPickup() {
        return pickup;
    }

    public String getComment() {
        return comment;
    }

    public Long getStartTime() {
        return startTime;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The order's dialog was closed (dismissed or cancelled). */
    public void onDialogClosed() {
        dialogShown = false;
    }
}
