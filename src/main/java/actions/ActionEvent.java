package actions;

import app.screen.ScreenEvent;

/** What the driver did on the on-the-way screen: a ScreenAction and its value (null when none). */
public final class ActionEvent extends ScreenEvent {
    public ActionEvent(ScreenAction action, Object value) {
        super(action, value);
    }

    public Object getValue() {
        return payload;
    }
}
