package screen;

/**
 * What the driver did on a screen: the event's kind and the value that goes with it (null when
 * none).
 */
public abstract class ScreenEvent {
    public final Enum kind;
    public final Object payload;

    protected ScreenEvent(Enum kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /** The kind, as the Kotlin screens name it. */
    public Enum getType() {
        return kind;
    }
}
