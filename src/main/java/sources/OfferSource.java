package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of offers: subject publishes each new OfferData, and component holds the ride session.
 */
public final class OfferSource {
    public final PublishSubject subject = PublishSubject.create();
    public final ViewComponent component;

    public OfferSource(ViewComponent component) {
        this.component = component;
    }
}
