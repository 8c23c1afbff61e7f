package app.billing;

import app.domain.usecase.RideSessionManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The subscriptions that the driver can take, as the server last sent them (an
 * app.data.SubscriptionList).
 */
public final class SubscriptionRepository {
    /** The session that asks the server for them; the app's component hands it over. */
    public RideSessionManager session;
    public final BehaviorSubject list = BehaviorSubject.create();

    /**
     * The subscriptions: the call asks the server for the latest, and until they come the list
     * holds the last known.
     */
    public Observable subscriptions() {
        session.query(new SubscriptionsRequest()).onErrorComplete().subscribe(list::onNext);
        return list;
    }
}
