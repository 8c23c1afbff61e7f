/*
 * Clears every entry of the given map, in place, on each call to clean.
 */
package cache;

import java.util.Map;

/**
 * Empties a cache.
 */
public final class CacheCleaner {

    public final Map<?, ?> cache;

    public CacheCleaner(Map<?, ?> cache) {
        this.cache = cache;
    }

    public void clean() {
        cache.clear();
    }
}
