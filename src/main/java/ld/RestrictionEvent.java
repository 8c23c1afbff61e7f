package ld;

import ui.ScreenEvent;

/**
 * An event of the restrictions screen: its kind, and for a request the position of the
 * restriction in the list.
 */
public final class RestrictionEvent implements ScreenEvent {
    public final RestrictionEventType kind;
    public final Object target;

    public RestrictionEvent(RestrictionEventType kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
