package ld;

import ui.ScreenEvent;

/**
 * An event of the channel choice screen; a channel's toggle carries the (channel, checked) pair.
 */
public final class ConfirmEvent implements ScreenEvent {
    public final ConfirmEventType kind;
    public final Object target;

    public ConfirmEvent(ConfirmEventType kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
