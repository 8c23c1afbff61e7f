package startup;

import app.analytics.Analytics;

import io.reactivex.rxjava3.subjects.CompletableSubject;

/**
 * The launch screen's model: it records the launch's events, and holds the trigger that lets the app go on.
 */
public final class LaunchViewModel {
    /** Fires once; launched completes then. */
    public static final class Trigger {
        public final CompletableSubject launched = CompletableSubject.create();

        public void fire() {
            launched.onComplete();
        }
    }

    public final Trigger launchTrigger = new Trigger();

    public void recordEvent(String event) {
        Analytics.logEvent(event);
    }
}
