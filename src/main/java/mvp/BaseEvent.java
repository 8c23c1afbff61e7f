package mvp;

/**
 * What the driver did on a screen: the event's type and the value that goes with it (null when
 * none).
 */
public abstract class BaseEvent {
    public final Enum type;
    public final Object payload;

    protected BaseEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
