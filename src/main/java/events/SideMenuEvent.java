package events;

import screen.ScreenEvent;

/**
 * An event of the settings side menu, for DriverMenuPresenter.
 */
public final class SideMenuEvent extends ScreenEvent {

    public SideMenuEvent(SideMenuEventType type, Object payload) {
        super(type, payload);
    }
}
