/*
 * Returns true for an offer unless that offer is for the order id given at construction, by
 * negating isForOrder.
 */
package app.domain.usecase;

import java.util.function.Function;

import offers.Offer;

public final class OrderIdFilter implements Function<Offer, Boolean> {

    public final long orderId;

    public OrderIdFilter(long orderId) {
        this.orderId = orderId;
    }

    @Override
    public final Boolean apply(Offer offer) {
        return !offer.isForOrder(orderId);
    }
}
