package app.billing;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The subscriptions that the driver can take, as the server last sent them (an
 * app.data.SubscriptionList).
 */
public final class SubscriptionRepository {
    public final BehaviorSubject list = BehaviorSubject.create();

    public Observable subscriptions() {
        return list;
    }
}
