package app.state;

import java.util.function.Function;

/**
 * A field of a screen state: the view shows it while it is visible, as it is when first made, lets
 * the driver use it while it is enabled, and shows its value and its active state (on, pressed,
 * loading: whatever the field's widget makes of it). The widget function finds the field's widget
 * in the screen's view.
 */
public class Field {
    public final ScreenState owner;
    public final Function widget;
    public boolean visible = true;
    public boolean enabled = true;
    public Object value;
    public final Flag active = new Flag();

    public Field() {
        this(null, null);
    }

    public Field(ScreenState owner, Function widget) {
        this.owner = owner;
        this.widget = widget;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Shows the text as the field's value. */
    public void setText(String text) {
        setValue(text);
    }
}
