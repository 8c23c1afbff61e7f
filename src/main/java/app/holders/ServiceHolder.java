package app.holders;

/**
 * A service of the component (kind says which) handed to a presenter that reads it later.
 */
public final class ServiceHolder {
    public final Object value;
    public final int kind;

    public ServiceHolder(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
