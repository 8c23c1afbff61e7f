package repository;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import model.OrderUpdate;

import proto.OrdersRequest;

/**
 * The driver's orders (session.SessionEvent) as the session gets them from the server: the list
 * that the server last answered, asked anew each time the orders are observed, and each order as
 * the server updates it (source.client.orderUpdates).
 */
public final class OrderRepository {
    /** Where the orders come from: the session, whose order updates (961) carry the orders. */
    public static final class Source {
        public final Client client;

        public Source(RideSessionManager session) {
            this.client = new Client(session);
        }
    }

    /** The session's order updates as the orders that they carry. */
    public static final class Client {
        public final Observable orderUpdates;

        public Client(RideSessionManager session) {
            this.orderUpdates = session.orderUpdates.map(update -> ((OrderUpdate) update).order);
        }
    }

    public final RideSessionManager session;
    public final Source source;
    /** The orders last answered; no value before the first answer. */
    public final BehaviorSubject list = BehaviorSubject.create();

    public OrderRepository(RideSessionManager session) {
        this.session = session;
        this.source = new Source(session);
    }

    /**
     * The driver's orders: the call asks the server for the latest, and until they come the list
     * holds the last known.
     */
    public Observable orders() {
        OrdersRequest request = new OrdersRequest();
        request.cursor = -1;
        session.requestOrders(request).map(page -> ((OrdersRequest.Page) page).jobs).onErrorComplete().subscribe(list::onNext);
        return list;
    }

    /** The orders last received; null before the first list. */
    public Object current() {
        return list.getValue();
    }
}
