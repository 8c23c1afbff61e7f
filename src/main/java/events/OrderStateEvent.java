package events;

import state.StateEvent;

/**
 * An event of the order screen (app.driver.OrderPresenter); its type is an EventType.
 */
public final class OrderStateEvent extends StateEvent {

    public OrderStateEvent(EventType type, Object payload) {
        super(type, payload);
    }
}
