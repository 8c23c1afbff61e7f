package views;

import prefs.SettingsState;

/** The on-the-way screen's state: the settings of its arrival timer. */
public final class ViewState {
    public final ArrivalSettings arrivalSettings = new ArrivalSettings();

    /** Whether the arrival timer runs (its state's enabled). */
    public static final class ArrivalSettings {
        public final SettingsState state = new SettingsState();
    }
}
