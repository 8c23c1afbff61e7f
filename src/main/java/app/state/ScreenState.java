package app.state;

/**
 * The state of a screen that a presenter builds: the fields that the screen's view shows.
 */
public interface ScreenState {
}
