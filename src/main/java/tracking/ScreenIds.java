package tracking;

/**
 * The id of the screen the analytics log their events under; set by the screen shown.
 */
public final class ScreenIds {
    public static int id;

    private ScreenIds() {
    }
}
