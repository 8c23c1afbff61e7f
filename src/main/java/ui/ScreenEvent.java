package ui;

/**
 * What the driver did on a screen, as the screen tells its presenter.
 */
public interface ScreenEvent {
}
