package events;

/**
 * A screen event with the value that came with it.
 */
public final class BoundEvent {
    public final Enum event;
    public final Object value;

    public BoundEvent(Enum event, Object value) {
        this.event = event;
        this.value = value;
    }
}
