package holders;

/**
 * Holds a value that may be missing: value is null then.
 */
public final class Holder {

    public final Object value;

    public Holder(Object value) {
        this.value = value;
    }
}
