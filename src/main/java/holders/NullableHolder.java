package holders;

/**
 * A reply that may carry a value; value is null when it carries none.
 */
public final class NullableHolder {
    public final Object value;

    public NullableHolder(Object value) {
        this.value = value;
    }
}
