package app.ui;

/**
 * A text on a screen.
 */
public interface TextComponent {
    /** Shows the value: an icon (common.Icon) or a text. */
    void setValue(Object value);
}
