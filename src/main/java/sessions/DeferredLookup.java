package sessions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Supplier;

import orderdata.OrderStore;

import protocol.Address;

/**
 * Looks a stored value up when the stream is subscribed.
 */
public final class DeferredLookup implements Supplier<MaybeSource<Object>> {
    public final int kind;
    public final OrderStore store;
    public final Address orderId;

    public DeferredLookup(int kind, OrderStore store, Address orderId) {
        this.kind = kind;
        this.store = store;
        this.orderId = orderId;
    }

    /** Kind 9: the stored order, or nothing when there is none. */
    @Override
    public MaybeSource<Object> get() {
        Object order = store.orders.get(orderId);
        return order != null ? Maybe.just(order) : Maybe.empty();
    }
}
