package holders;

/**
 * A result that may be missing: value is null then.
 */
public final class OptionalWrapper {
    public final Object value;

    public OptionalWrapper(Object value) {
        this.value = value;
    }
}
