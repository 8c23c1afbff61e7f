package app.event;

import app.screen.ScreenEvent;

/** An action of the time check screen. */
public final class TimeCheckEvent extends ScreenEvent {

    public TimeCheckEvent(TimeCheckAction action) {
        super(action, null);
    }
}
