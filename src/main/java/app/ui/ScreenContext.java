package app.ui;

/**
 * What a presenter is built with: the screen that it serves.
 */
public interface ScreenContext {
}
