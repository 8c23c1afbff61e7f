package events;

import screen.ScreenEvent;

/**
 * An event of the profile menu, for DriverMenuPresenter.
 */
public final class ProfileMenuEvent extends ScreenEvent {

    public ProfileMenuEvent(ProfileMenuEventType type, Object payload) {
        super(type, payload);
    }
}
