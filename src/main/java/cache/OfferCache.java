package cache;

import java.util.ArrayList;

/**
 * The offers kept by key. After each change updates gets all kept offers, and offers the offer
 * kept anew or changed; items holds the last value of updates, so a reader can start from it and
 * follow updates.
 */
public final class OfferCache extends EntityCache {
    /** The value last sent to updates, all kept offers: none kept until the first change. */
    public static final class Items {
        public ArrayList last = new ArrayList();

        /** The last value, as the one item of a list. */
        public synchronized ArrayList snapshot() {
            ArrayList snapshot = new ArrayList();
            snapshot.add(last);
            return snapshot;
        }
    }

    public final Items items = new Items();
    public final io.reactivex.rxjava3.subjects.PublishSubject<Object> offers = io.reactivex.rxjava3.subjects.PublishSubject.create();

    /**
     * An offer that the server sends again for one kept is that offer: the one kept, which the
     * offer's screens hold, takes what the server now tells of it (how it was taken from the driver).
     */
    @Override
    public synchronized void put(Object key, Object value) {
        Object kept = entries.get(key);
        if (kept instanceof entity.Offer && value instanceof entity.Offer) {
            ((entity.Offer) kept).disposal = ((entity.Offer) value).disposal;
            value = kept;
        }
        entries.put(key, value);
        changed();
        offers.onNext(value);
        // One taken from the driver is no longer kept once its readers have heard of it.
        if (value instanceof entity.Offer && ((entity.Offer) value).disposal != null) {
            remove(key);
        }
    }

    public synchronized void remove(Object key) {
        entries.remove(key);
        changed();
    }

    /** An offer kept under the key changed: the readers get all kept offers again. */
    @Override
    public synchronized void publish(Object key) {
        Object offer = require(key);
        changed();
        offers.onNext(offer);
    }

    /** Forgets every offer; the readers get the empty list. */
    @Override
    public synchronized void refresh() {
        super.refresh();
        changed();
    }

    /** All kept offers now. */
    public synchronized ArrayList snapshot() {
        return new ArrayList(entries.values());
    }

    private void changed() {
        ArrayList values = new ArrayList(entries.values());
        synchronized (items) {
            items.last = values;
        }
        updates.onNext(values);
    }
}
