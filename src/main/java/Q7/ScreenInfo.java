package Q7;

/** What a screen gave back: its result. */
public final class ScreenInfo {
    public final Object result;

    public ScreenInfo(Object result) {
        this.result = result;
    }
}
