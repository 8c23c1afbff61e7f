package timer;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import settings.SettingsStore;

/**
 * Keeps the app's clock in step with the server: offset is the server time minus the local clock,
 * and activeSubject tells whether the presence stream that brings the server time is subscribed.
 */
public final class TimerState {

    public final BehaviorSubject<Boolean> activeSubject = BehaviorSubject.createDefault(Boolean.FALSE);

    public final SettingsStore clock;

    public long offset;

    public TimerState(SettingsStore clock) {
        this.clock = clock;
    }
}
