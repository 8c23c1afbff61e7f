package app.screen;

/**
 * The view of a screen; each screen's view extends it.
 */
public interface ScreenView {
}
