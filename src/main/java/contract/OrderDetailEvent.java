package contract;

import event.ScreenEvent;

/** An event of the order detail screen; see OrderDetailEventType for the payloads. */
public final class OrderDetailEvent extends ScreenEvent {
    public OrderDetailEvent(OrderDetailEventType type, Object payload) {
        super(type, payload);
    }
}
