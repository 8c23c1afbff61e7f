package app.screens;

/**
 * What a screen's view offers to its presenter; each screen's contract extends it.
 */
public interface ScreenContract {
}
