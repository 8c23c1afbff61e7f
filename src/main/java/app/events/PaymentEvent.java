package app.events;

import app.screenapi.ScreenEvent;

/**
 * An event of the payment screen; OPEN_TAB carries the tab (an app.screen.ScreenTab).
 */
public final class PaymentEvent extends ScreenEvent {

    public PaymentEvent(PaymentEventType type, Object payload) {
        super(type, payload);
    }
}
