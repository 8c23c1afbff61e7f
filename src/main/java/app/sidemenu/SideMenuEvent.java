package app.sidemenu;

import app.screenapi.ScreenEvent;

/**
 * An event of the side menu, for SideMenuPresenter.
 */
public final class SideMenuEvent extends ScreenEvent {

    public SideMenuEvent(SideMenuEventType type, Object payload) {
        super(type, payload);
    }
}
