package usecase;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.cache.AddressConfigCache;
import app.domain.usecase.DriverPageController;

import tracking.CacheUseCase;
import tracking.MarkerUseCase;

/**
 * The driver's offers: those available, the ride events made of them and the requests about them.
 */
public final class OfferUseCase {
    /** The offers available to the driver, by address, in the order they came. */
    public static final class OfferList {
        public final LinkedHashMap<Object, Object> items = new LinkedHashMap<>();

        public synchronized ArrayList toList() {
            return new ArrayList(items.values());
        }
    }

    /** The ride session events of the offers, by address. */
    public final MarkerUseCase markers;
    /** The same store as markers, as the session store's readers name it (ActionSupplier kinds 9 and 10). */
    public final MarkerUseCase entries;
    /** The requests about offers, by address. */
    public final CacheUseCase requestStore;
    public final OfferList availableOffers = new OfferList();
    /** Each offer that changed into an order of the driver's: each order that the driver took anew. */
    public final PublishSubject updatesSubject = PublishSubject.create();
    /** Each offer that the driver accepted. */
    public final PublishSubject acceptedSubject = PublishSubject.create();
    /** Each offer that became available. */
    public final PublishSubject availableSubject = PublishSubject.create();

    public OfferUseCase(MarkerUseCase markers, CacheUseCase requestStore) {
        this.markers = markers;
        this.entries = markers;
        this.requestStore = requestStore;
    }

    /** The config of each favorite address, as the favorites' changes bring it. */
    public final AddressConfigCache configCache = new AddressConfigCache();

    /**
     * An order of the driver's, as the session reports it (an offer that the driver took): it is
     * accepted, and one not seen before is an offer's update (markers keep the orders seen); while
     * it is on its way (from its start to the pickup through the transfer) it is available, and
     * available anew when it was not before.
     */
    public void take(session.SessionEvent order) {
        boolean taken = markers.find(order.getId()) == null;
        markers.put(order.getId(), order);
        if (taken) {
            updatesSubject.onNext(order);
        }
        boolean onTheWay = DriverPageController.pageOf(order.status()) == DriverPageController.Page.ON_THE_WAY;
        boolean added = false;
        synchronized (availableOffers) {
            if (onTheWay) {
                added = availableOffers.items.put(order.getId(), order) == null;
            } else {
                availableOffers.items.remove(order.getId());
            }
        }
        if (added) {
            availableSubject.onNext(order);
        }
        acceptedSubject.onNext(order);
    }
}
