package session;

/**
 * Tracks which screen is showing, for the app's reports: a screen's presenter starts tracking when
 * its screen starts and stops when it stops.
 */
public final class ScreenTracker {
    /** The presenter of the screen showing; null while none is tracked. */
    public static volatile Object current;

    public final Object presenter;

    public ScreenTracker(Object presenter) {
        this.presenter = presenter;
    }

    public void start() {
        current = presenter;
    }

    public void stop() {
        if (current == presenter) {
            current = null;
        }
    }
}
