package holders;

/**
 * A value that may be missing: value is null then.
 */
public final class OptionalHolder {
    public final Object value;

    public OptionalHolder(Object value) {
        this.value = value;
    }
}
