package app.event;

import app.screen.ScreenEvent;

/** An action of the payout connect screen. */
public final class PayoutConnectEvent extends ScreenEvent {

    public PayoutConnectEvent(PayoutConnectAction action) {
        super(action, null);
    }
}
