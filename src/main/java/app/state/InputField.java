package app.state;

import java.util.function.Function;

/**
 * A field of a screen state that the driver taps to give a value; it may be highlighted to draw the
 * driver's eye.
 */
public class InputField extends ButtonField {
    public final Flag highlighted = new Flag();

    public InputField(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
