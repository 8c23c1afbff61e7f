package ld;

import ui.ScreenEvent;

/**
 * An event of the send-money screen: its kind, and the amount or note that goes with it.
 */
public final class SendEvent implements ScreenEvent {
    public final SendEventType kind;
    public final Object target;

    public SendEvent(SendEventType kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
