package widgets;

/**
 * A screen that a form presenter builds: the components of its view.
 */
public interface ScreenBase {
}
