package app.ui;

/**
 * A list on a screen.
 */
public interface ListComponent {
    /** Shows the value: an icon (common.Icon) or a text. */
    void setValue(Object value);
}
