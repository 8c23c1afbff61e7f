package app.viewevents;

import app.flow.FlowEvent;

/**
 * An event that a view sends, such as closing its dialog.
 */
public final class ViewEvent extends FlowEvent {

    public ViewEvent(ViewEventType type, Object payload) {
        super(type, payload);
    }
}
