package app.ui;

import app.event.TimeCheckAction;
import app.event.TimeCheckEvent;
import app.presenter.TimeZoneCheckPresenter;

import java.util.function.Consumer;

/**
 * Hands the actions of a presenter's screen to its presenter. Kind 5: the time check screen's
 * actions become TimeCheckEvents.
 */
public final class ScreenCallback implements Consumer<Object> {
    public final Object owner;
    public final int kind;

    public ScreenCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Object action) {
        ((TimeZoneCheckPresenter) owner).handleEvent(new TimeCheckEvent((TimeCheckAction) action));
    }
}
