package interaction;

/**
 * An event that an interactor handles: its kind and the value that goes with it.
 */
public class Event {
    public final Object kind;
    public final Object value;

    public Event(Object kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
