/*
 * Holds one tracked item for an OrderStatusTracker: its address, profile key and send time, plus
 * whether the tracker's manager was connected when the item was built. answeredAt starts at 0 and
 * is set later. toString reports the gap in seconds; for example, sentAt 1000 and answeredAt 3500
 * print 2.5 s.
 */
package app.domain.usecase;

import domain.ProfileKey;

import protocol.Address;

public final class OrderInfo {
    
    public final OrderStatusTracker service;

    public final Address orderId;

    public final ProfileKey orderStatus;

    public final long sentAt;

    public final boolean connectedOnSent;
    
    public long answeredAt;

    public OrderInfo(OrderStatusTracker service, Address orderId, ProfileKey orderStatus, long sentAt) {
        this.service = service;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.sentAt = sentAt;
        // The connection state is read once, at construction, so service and its manager must
        // already be non-null.
        this.connectedOnSent = service.manager.isConnected();
    }

    @Override
    public final String toString() {
        return "OrderInfo{" +
                "orderId=" + orderId +
                ", orderStatus=" + orderStatus +
                ", sentAt=" + sentAt  +
                ", connectedOnSent=" + connectedOnSent +
                ", answeredAt=" + answeredAt +
                ", duration = " + ((double) (answeredAt - sentAt)) / 1000 + " s" +
                '}';
    }
}
