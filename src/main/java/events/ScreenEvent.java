package events;

/**
 * An event of the session screen (presentation.SessionPresenter).
 */
public final class ScreenEvent extends mvp.Event {

    public ScreenEvent(ScreenEventType type, Object value) {
        super(type, value);
    }
}
