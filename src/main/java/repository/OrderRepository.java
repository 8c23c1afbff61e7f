package repository;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.OrderUpdate;

import proto.OrdersRequest;

import session.SessionEvent;

/**
 * The driver's orders (session.SessionEvent) as the session gets them from the server: the list
 * that the server last answered, asked anew each time the orders are observed, with each order
 * that the server updated since in the place of the one it updates (source.client.orderUpdates).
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
    /** The orders last answered or updated; no value before the first. */
    public final BehaviorSubject list = BehaviorSubject.create();

    public OrderRepository(RideSessionManager session) {
        this.session = session;
        this.source = new Source(session);
        source.client.orderUpdates.subscribe(order -> update((SessionEvent) order));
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

    /** An order as the server updated it takes the place of the one with its id, or joins the list. */
    public void update(SessionEvent order) {
        List orders = current() == null ? new ArrayList() : new ArrayList((List) current());
        orders.removeIf(known -> Objects.equals(((SessionEvent) known).getId(), order.getId()));
        orders.add(order);
        list.onNext(orders);
    }

    /** The orders last received; null before the first list. */
    public Object current() {
        return list.getValue();
    }
}
