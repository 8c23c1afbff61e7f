package handlers;

import app.data.action.OneShotAction;
import app.domain.usecase.OrderInfo;
import app.domain.usecase.OrderStatusTracker;
import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

import orders.StatusChange;

import protocol.Address;
import protocol.OrderRequest;

import routing.GeocodeResult;

/**
 * Sends the change of an order's status.
 */
public final class StatusUpdateMapper implements Function<Object, SingleSource<Object>> {
    public final RideSessionManager manager;
    public final StatusChange change;
    public final Address orderId;
    public final GeocodeResult place;
    public final int kind;

    public StatusUpdateMapper(RideSessionManager manager, StatusChange change, Address orderId, GeocodeResult place, int kind) {
        this.manager = manager;
        this.change = change;
        this.orderId = orderId;
        this.place = place;
        this.kind = kind;
    }

    /**
     * Kind 1: sends the order's new status and gives the order once the server takes it; a refusal
     * fails with Refused. The change waits in the tracker's pending list until then, and its
     * answer time is recorded either way.
     */
    @Override
    public SingleSource<Object> apply(Object order) {
        OrderStatusTracker tracker = manager.sessionBridge;
        OrderInfo info = new OrderInfo(tracker, orderId, change.status, manager.messageSender.now());
        tracker.pendingOrders.add(info);
        OrderRequest request = new OrderRequest();
        request.orderId = orderId;
        request.status = change.status;
        request.place = place;
        request.fee = change.fee;
        request.reason = change.reason;
        return manager.request(request).map(reply -> {
            if (((model.ServerResponse) reply).code != 0) {
                throw new Refused(((model.ServerResponse) reply).fee);
            }
            return order;
        }).doFinally(new OneShotAction(info, 17));
    }

    /** The server refused the change; fee is the fee that it would take it with, null when none. */
    public static final class Refused extends RuntimeException {
        public final model.WalletBalance fee;

        public Refused(model.WalletBalance fee) {
            super("The server refused the order's status");
            this.fee = fee;
        }
    }
}
