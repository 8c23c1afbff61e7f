package util;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.functions.Consumer;

import orders.StatusChange;

import protocol.Address;

/**
 * Logs that an order's status could not be updated.
 */
public final class OrderErrorConsumer implements Consumer<Throwable> {
    public final RideSessionManager manager;
    public final Address orderId;
    public final StatusChange change;
    public final int kind;

    public OrderErrorConsumer(RideSessionManager manager, Address orderId, StatusChange change, int kind) {
        this.manager = manager;
        this.orderId = orderId;
        this.change = change;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        // Kind 1: the order to update could not be found.
        manager.log.error("Unable to update order " + orderId + " to status " + change.status, error);
    }
}
