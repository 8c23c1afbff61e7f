package mvp;

/**
 * What a screen presenter is told to show: the event's type and the value that goes with it
 * (null when none).
 */
public abstract class Event {
    public final Enum type;
    public final Object value;

    protected Event(Enum type, Object value) {
        this.type = type;
        this.value = value;
    }
}
