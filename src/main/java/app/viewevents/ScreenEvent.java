package app.viewevents;

import app.flow.FlowEvent;

/**
 * An event that a screen sends, such as leaving it.
 */
public final class ScreenEvent extends FlowEvent {

    public ScreenEvent(ScreenEventType type, Object payload) {
        super(type, payload);
    }
}
