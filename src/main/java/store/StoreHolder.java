package store;

import refs.CacheRef;

/**
 * Holds the reference to the app's tag store.
 */
public final class StoreHolder {
    public final CacheRef cache;

    public StoreHolder(CacheRef cache) {
        this.cache = cache;
    }
}
