package repository;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import model.OrderUpdate;

import pricing.RideStatusSets;

import session.SessionEvent;

/**
 * The driver's orders (session.SessionEvent) as the session gets them from the server: each order
 * that the server sends (after the sign-in, and each time it changes) in the place of the one it
 * updates (source.client.orderUpdates). The job history (OrdersRequest) is the driver's past jobs,
 * not these.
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

    public final Source source;
    /** The orders as the server last sent them; none before the first. */
    public final BehaviorSubject list = BehaviorSubject.createDefault(new ArrayList());

    public OrderRepository(RideSessionManager session) {
        this.source = new Source(session);
        source.client.orderUpdates.subscribe(order -> update((SessionEvent) order));
    }

    /** The driver's orders, as they are now and as they change. */
    public Observable orders() {
        return list;
    }

    /** Each order that ended (cancelled or finished) as the server sent it, as it leaves the list. */
    public final PublishSubject ended = PublishSubject.create();

    /**
     * An order as the server updated it takes the place of the one with its id, or joins the list;
     * one that ended (RideStatusSets' cancelled or finished states) is over, and leaves it.
     */
    public void update(SessionEvent order) {
        List orders = new ArrayList((List) current());
        orders.removeIf(known -> Objects.equals(((SessionEvent) known).getId(), order.getId()));
        if (RideStatusSets.cancelledStates.contains(order.status) || RideStatusSets.finishedStates.contains(order.status)) {
            ended.onNext(order);
        } else {
            orders.add(order);
        }
        list.onNext(orders);
    }

    /** The orders last received. */
    public Object current() {
        return list.getValue();
    }
}
