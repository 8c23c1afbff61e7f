package basescreen;

/**
 * The view side of a screen.
 */
public interface ScreenView {
}
