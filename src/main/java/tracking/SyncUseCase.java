package tracking;

import cache.OfferCache;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The offers that the connection keeps in sync, by address: the offers and events from the
 * server go into cache, and each change hands all kept offers to changes and the offer changed to
 * updates.
 */
public final class SyncUseCase {
    public final OfferCache cache = new OfferCache();
    /** All kept offers, after each change of them. */
    public final PublishSubject changes = cache.updates;
    /** Each kept offer that the server sent anew or changed. */
    public final PublishSubject updates = cache.offers;
    /** Where a reader takes the kept offers from before it follows changes. */
    public final OfferCache pendingStore = cache;
    /** Each offer that the driver accepted. */
    public final PublishSubject acceptedSubject = PublishSubject.create();
}
