package alerts;

/**
 * A screen that can show the alerts its presenter raises; it asks nothing more of the screen.
 */
public interface AlertView {
}
