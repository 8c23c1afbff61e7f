package support;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps only its most recently used entries.
 */
public final class BoundedCache<K, V> extends LinkedHashMap<K, V> {
    public final int capacity;

    public BoundedCache(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    /** The least recently used entry goes once the cache holds more than capacity. */
    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > capacity;
    }
}
