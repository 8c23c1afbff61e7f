package m8;

import ui.ScreenEvent;

/**
 * An event of the documents form: its kind and the value that goes with it (null when none).
 */
public final class LogoutEvent implements ScreenEvent {
    public final LogoutEventType kind;
    public final Object payload;

    public LogoutEvent(LogoutEventType kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
