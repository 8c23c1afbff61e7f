package app.events;

import app.screenapi.ScreenEvent;

/**
 * An event of the balance screen; SELECT carries the chosen id (a Long, or null).
 */
public final class BalanceEvent extends ScreenEvent {

    public BalanceEvent(BalanceEventType type, Object payload) {
        super(type, payload);
    }
}
