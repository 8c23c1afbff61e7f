package app.holders;

/**
 * A store of the component (kind says which) handed to a presenter that reads it later.
 */
public final class StoreHolder {
    public final Object value;
    public final int kind;

    public StoreHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
