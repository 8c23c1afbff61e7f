package options;

/**
 * How a screen is shown: its flags (which of the window's bars and insets it keeps).
 */
public final class ScreenOptions {
    public final int flags;

    public ScreenOptions(int flags) {
        this.flags = flags;
    }
}
