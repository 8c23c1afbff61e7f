package util;

/**
 * Two values passed on together.
 */
public final class OfferEvent<T> {
    public final Object first;
    public final T second;

    public OfferEvent(Object first, T second) {
        this.first = first;
        this.second = second;
    }
}
