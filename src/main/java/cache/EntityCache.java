package cache;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Entities by key; publish hands an entity's current state to the updates' subscribers.
 */
public class EntityCache {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
    public final PublishSubject<Object> updates = PublishSubject.create();

    public synchronized void put(Object key, Object entity) {
        entries.put(key, entity);
    }

    /** The entity under the key, null when none. */
    public synchronized Object find(Object key) {
        return entries.get(key);
    }

    /** The entity under the key; fails when there is none. */
    public synchronized Object require(Object key) {
        Object entity = entries.get(key);
        if (entity == null) {
            throw new IllegalStateException("No entity with key " + key);
        }
        return entity;
    }

    public void publish(Object key) {
        updates.onNext(require(key));
    }

    /** Forgets every entity, so that the server's next data fills the cache anew. */
    public synchronized void refresh() {
        entries.clear();
    }
}
