package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import session.BaseSession;

/**
 * The source of synchronised data: subject publishes each new SyncData, and component holds the ride session.
 */
public final class SyncSource {
    public final PublishSubject subject = PublishSubject.create();
    public final ViewComponent component;
    /** Gets each order that an order event carries. */
    public final PublishSubject output = PublishSubject.create();
    /** Requests to turn the sync on (a PlaceRequest each) and off (an Address each). */
    public final PublishSubject enables = PublishSubject.create();
    public final PublishSubject disables = PublishSubject.create();
    /** Whether the sync is on, as the server last took it (app.location.SyncCoordinator). */
    public final BehaviorSubject<Boolean> enabled = BehaviorSubject.createDefault(false);
    /** Where the sync's own requests go; set by whoever runs the sync. */
    public Control control;

    public SyncSource(ViewComponent component) {
        this.component = component;
    }

    /** The way out of the sync's requests: gateway, the dispatch connection. */
    public static final class Control {
        public final BaseSession gateway;

        public Control(BaseSession gateway) {
            this.gateway = gateway;
        }
    }
}
