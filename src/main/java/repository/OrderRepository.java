package repository;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;

/**
 * The driver's orders as the session receives them: the list of orders as it changes, and each
 * order as it is updated (source.client.orderUpdates).
 */
public final class OrderRepository {
    /** Where the orders come from: the session's client. */
    public static final class Source {
        public final RideSessionManager client;

        public Source(RideSessionManager client) {
            this.client = client;
        }
    }

    public final Source source;

    public OrderRepository(RideSessionManager client) {
        this.source = new Source(client);
    }

    public Observable orders() {
        return source.client.orderListSubject;
    }

    /** The orders last received; null before the first list. */
    public Object current() {
        return source.client.orderListSubject.getValue();
    }
}
