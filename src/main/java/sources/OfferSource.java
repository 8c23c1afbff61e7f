package sources;

import components.ViewComponent;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The source of offers: subject publishes each new OfferData, and component holds the ride session.
 */
public final class OfferSource {
    public final PublishSubject subject = PublishSubject.create();
    /** The offers that the server sends (model.RemoveRequest, entity.Offer), which OfferManager keeps. */
    public final PublishSubject removals = PublishSubject.create();
    /** Changes of offers' details, as pairs of address and details. */
    public final PublishSubject events = PublishSubject.create();
    public final ViewComponent component;
    /** Gets each offer's order with how the offer ended. */
    public final PublishSubject results = PublishSubject.create();
    /** The API that answers the driver's offers; the graph sets it once the session exists. */
    public channel.ChannelClient api;

    public OfferSource(ViewComponent component) {
        this.component = component;
    }
}
