package refs;

/**
 * A reference to a cache that is set once it exists.
 */
public final class CacheRef {
    public volatile Object value;

    public CacheRef(Object value) {
        this.value = value;
    }
}
