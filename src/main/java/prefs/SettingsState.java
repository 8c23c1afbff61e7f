package prefs;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/** The state of a screen's setting: whether it is on. */
public final class SettingsState {
    public final BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(Boolean.TRUE);
}
