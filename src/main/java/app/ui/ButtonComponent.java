package app.ui;

/**
 * A button on a screen.
 */
public interface ButtonComponent {
    /** Shows the value: an icon (common.Icon) or a text. */
    void setValue(Object value);

    /** Runs the handler when the button is pressed. */
    void setHandler(Runnable handler);
}
