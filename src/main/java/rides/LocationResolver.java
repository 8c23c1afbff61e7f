package rides;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;

import model.ConfigSnapshot;

import tracking.Tracker;

/** Finds the driver's location for a request: the newer of the session's and the tracker's last fix. */
public final class LocationResolver {
    private LocationResolver() {
    }

    /** Empty when neither has a location; worked out on the scheduler. */
    public static Maybe<ConfigSnapshot> resolve(ConfigSnapshot location, Tracker tracker, Scheduler scheduler) {
        return Maybe.fromCallable(() -> {
            Object fix = tracker.lastFix;
            if (fix instanceof ConfigSnapshot && (location == null || ((ConfigSnapshot) fix).timestamp > location.timestamp)) {
                return (ConfigSnapshot) fix;
            }
            return location;
        }).subscribeOn(scheduler);
    }
}
