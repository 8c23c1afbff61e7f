package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of synchronised data: subject publishes each new SyncData, and component holds the ride session.
 */
public final class SyncSource {
    public final PublishSubject subject = PublishSubject.create();
    public final ViewComponent component;
    /** Gets each order that an order event carries. */
    public final PublishSubject output = PublishSubject.create();

    public SyncSource(ViewComponent component) {
        this.component = component;
    }
}
