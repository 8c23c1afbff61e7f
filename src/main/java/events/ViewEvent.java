package events;

import mvp.BaseEvent;

/**
 * An event of the wallet top-up screen; SET_CVV carries the CVV, OPEN_PAGE the page's url.
 */
public final class ViewEvent extends BaseEvent {

    public ViewEvent(ViewEventType type, Object payload) {
        super(type, payload);
    }
}
