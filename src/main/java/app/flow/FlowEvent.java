package app.flow;

/**
 * An event sent to a presenter: its type, and the value that goes with it (null when none).
 */
public class FlowEvent {

    public final Enum type;
    public final Object payload;

    public FlowEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
