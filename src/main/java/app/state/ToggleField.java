package app.state;

import java.util.function.Function;

/**
 * A choice of a screen state that the driver turns on or off.
 */
public class ToggleField extends InputField {

    public ToggleField(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
