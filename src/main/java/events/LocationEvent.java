package events;

import screen.ScreenEvent;

/**
 * An event of the location screen, for DriverMenuPresenter.
 */
public final class LocationEvent extends ScreenEvent {

    public LocationEvent(LocationEventType type, Object payload) {
        super(type, payload);
    }
}
