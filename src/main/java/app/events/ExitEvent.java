package app.events;

import app.screenapi.ScreenEvent;

/**
 * An event of the exit screen, for ExitPresenter.
 */
public final class ExitEvent extends ScreenEvent {

    public ExitEvent(ExitEventType type, Object payload) {
        super(type, payload);
    }
}
