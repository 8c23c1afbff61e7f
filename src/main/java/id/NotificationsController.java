package id;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Whether the app's notifications need the driver (they are off while the driver works).
 */
public final class NotificationsController {
    public final BehaviorSubject<Boolean> needed = BehaviorSubject.createDefault(Boolean.FALSE);

    public Observable<Boolean> updates() {
        return needed;
    }
}
