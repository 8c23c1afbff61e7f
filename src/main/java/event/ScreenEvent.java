package event;

import app.action.TypedPayload;

/**
 * What the driver did on a screen: the event's type and its value (null when none).
 */
public abstract class ScreenEvent extends TypedPayload implements ui.ScreenEvent {
    protected ScreenEvent(Enum type, Object payload) {
        super(type, payload);
    }
}
