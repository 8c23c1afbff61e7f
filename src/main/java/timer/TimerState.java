package timer;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import settings.SettingsStore;

/**
 * Keeps the app's clock in step with the server, and times the repeats that follow it: offset is
 * the server time minus the local clock (or, for a repeating timer, the delay in milliseconds
 * before each repeat), activeSubject tells whether the presence stream that brings the server
 * time is subscribed, and scheduler is what a repeating timer runs on.
 */
public final class TimerState {

    public final BehaviorSubject<Boolean> activeSubject = BehaviorSubject.createDefault(Boolean.FALSE);

    public final SettingsStore clock;

    public final Scheduler scheduler;

    public long offset;

    public TimerState(SettingsStore clock) {
        this.clock = clock;
        this.scheduler = null;
    }

    public TimerState(long offset, Scheduler scheduler) {
        this.clock = null;
        this.offset = offset;
        this.scheduler = scheduler;
    }
}
