package app.screen;

/** What the driver did on a presenter's screen: the action and the value that goes with it. */
public class ScreenEvent {
    public final Object action;
    public final Object payload;

    public ScreenEvent(Object action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
