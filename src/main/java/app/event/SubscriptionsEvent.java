package app.event;

import app.screen.ScreenEvent;

/** An action of the subscriptions screen. */
public final class SubscriptionsEvent extends ScreenEvent {

    public SubscriptionsEvent(SubscriptionsAction action) {
        super(action, null);
    }
}
