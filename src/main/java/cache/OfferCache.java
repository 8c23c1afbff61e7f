package cache;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The offers kept by key. After each change updates gets all kept offers; items holds the last
 * such value, so a reader can start from it and follow updates.
 */
public final class OfferCache {
    /** The values last sent to updates: at most one, all kept offers. */
    public static final class Items {
        public ArrayList last;

        public synchronized ArrayList snapshot() {
            ArrayList snapshot = new ArrayList();
            if (last != null) {
                snapshot.add(last);
            }
            return snapshot;
        }
    }

    public final Map entries = new LinkedHashMap();
    public final Items items = new Items();
    public final PublishSubject updates = PublishSubject.create();

    public void put(Object key, Object value) {
        synchronized (items) {
            entries.put(key, value);
            changed();
        }
    }

    public void remove(Object key) {
        synchronized (items) {
            entries.remove(key);
            changed();
        }
    }

    private void changed() {
        ArrayList values = new ArrayList(entries.values());
        items.last = values;
        updates.onNext(values);
    }
}
