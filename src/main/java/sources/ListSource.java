package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of the offer list's requests, one subject for each kind, and the component that
 * holds the ride session.
 */
public final class ListSource {
    public final ViewComponent component;
    /** Gets each order of the list with how it changed. */
    public final PublishSubject updates = PublishSubject.create();
    public final PublishSubject offerRequests = PublishSubject.create();
    public final PublishSubject acceptRequests = PublishSubject.create();
    public final PublishSubject offerEvents = PublishSubject.create();
    public final PublishSubject rejectRequests = PublishSubject.create();

    public ListSource(ViewComponent component) {
        this.component = component;
    }
}
