package rides;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;

import model.ConfigSnapshot;

import tracking.Tracker;

/** Finds the driver's location for a request: the newer of the session's and the tracker's last fix. */
public final class LocationResolver {
    private LocationResolver() {
    }

    /** Fails when neither has a location (the caller's fallback then goes on without one); worked out on the scheduler. */
    public static Maybe<ConfigSnapshot> resolve(ConfigSnapshot location, Tracker tracker, Scheduler scheduler) {
        return Maybe.fromCallable(() -> {
            Object fix = tracker.lastFix;
            if (fix instanceof ConfigSnapshot && (location == null || ((ConfigSnapshot) fix).timestamp > location.timestamp)) {
                return (ConfigSnapshot) fix;
            }
            if (location == null) {
                throw new IllegalStateException("No location of the driver's yet.");
            }
            return location;
        }).subscribeOn(scheduler);
    }
}
