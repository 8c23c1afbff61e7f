package app.orders.state;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The driver's ladder as the orders tell it: each value is an Optional of the ladder, empty while
 * the driver is on none.
 */
public final class OrderState {
    public final BehaviorSubject subject = BehaviorSubject.create();
}
