package app.dispatch;

/**
 * Holds one value that may be replaced.
 */
public final class ValueHolder {
    public volatile Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
