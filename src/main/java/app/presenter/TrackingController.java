package app.presenter;

import tracking.SessionTracker;

import tracking.TrackingScheduler;

/**
 * Runs the usage tracker and its periodic reports while tracking is enabled.
 */
public final class TrackingController {
    public final SessionTracker tracker;
    public final TrackingScheduler scheduler;
    public boolean isActive;

    public TrackingController(SessionTracker tracker, TrackingScheduler scheduler) {
        this.tracker = tracker;
        this.scheduler = scheduler;
    }

    /** Starts tracking and the reports once; a second start while active does nothing. */
    public void start() {
        if (isActive) {
            return;
        }
        tracker.start();
        scheduler.schedule(tracker);
        isActive = true;
    }
}
