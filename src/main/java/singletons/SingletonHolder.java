package singletons;

/**
 * Holds the app's tag store (a storage.Clock).
 */
public final class SingletonHolder {
    public final Object store;

    public SingletonHolder(Object store) {
        this.store = store;
    }
}
