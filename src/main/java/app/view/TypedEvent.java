package app.view;

/**
 * An event of a screen: its type and the value that comes with it, which may be null.
 */
public abstract class TypedEvent<T> implements events.BoundEvent {
    public final T type;
    public final Object value;

    protected TypedEvent(T type, Object value) {
        this.type = type;
        this.value = value;
    }
}
