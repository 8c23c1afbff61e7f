package app.ui;

/**
 * A button on a screen.
 */
public interface ButtonComponent {
}
