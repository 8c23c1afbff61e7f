package app.update;

import io.reactivex.rxjava3.core.Completable;

/**
 * Stand-in for Google Play's in-app updates (the store is not reachable here): the store offers no
 * update, so starting one completes at once without installing anything.
 */
public final class UpdateManager {

    /** Starts the store's update flow of the given type; source names the screen that asked. */
    public Completable start(UpdateType type, String source) {
        return Completable.complete();
    }
}
