package app.core;

/**
 * The state of a screen; each screen's state extends it.
 */
public interface ScreenState {
}
