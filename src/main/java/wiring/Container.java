package wiring;

/**
 * Holds the holder of a store.
 */
public final class Container {

    public final Object holder;

    public Container(Object holder) {
        this.holder = holder;
    }
}
