package app.event;

import app.screen.ScreenEvent;

/** An action of the time picker; UPDATE brings the Integer entered, or null when none is valid. */
public final class TimePickerEvent extends ScreenEvent {

    public TimePickerEvent(TimePickerAction action, Integer value) {
        super(action, value);
    }
}
