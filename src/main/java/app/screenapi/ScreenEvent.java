package app.screenapi;

/**
 * What the driver did on a screen: the event's type and the value that goes with it (null when
 * none).
 */
public abstract class ScreenEvent {
    public final Enum type;
    public final Object payload;

    protected ScreenEvent(Enum type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
