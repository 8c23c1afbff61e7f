package command;

/**
 * A custom command of an offer screen: what to do and its value.
 */
public final class EventPayload {
    public final Enum type;
    public final Object value;

    public EventPayload(Enum type, Object value) {
        this.type = type;
        this.value = value;
    }
}
