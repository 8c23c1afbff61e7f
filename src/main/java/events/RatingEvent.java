package events;

import screen.ScreenEvent;

/**
 * An event of the rating screen; RATING_CHANGED carries the rating (an Integer).
 */
public final class RatingEvent extends ScreenEvent {

    public RatingEvent(RatingEventType type, Object payload) {
        super(type, payload);
    }
}
