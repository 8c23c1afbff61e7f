package common;

import io.reactivex.rxjava3.core.Observable;

/**
 * Gives the activity in the foreground, as the observable that the app's services hand in.
 */
public final class ForegroundActivityProvider {
    public Observable<?> foregroundActivityObservable;
}
