package core;

/**
 * The view of a screen, as its presenter sees it; each screen's view extends it.
 */
public interface ScreenView {
}
