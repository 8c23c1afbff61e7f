package app.ui;

/**
 * A text on a screen.
 */
public interface TextComponent {
}
