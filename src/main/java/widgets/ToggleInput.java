package widgets;

import app.state.Field;
import app.state.ScreenState;

import java.util.function.Function;

/**
 * A switch of a form screen; its value is whether the switch is on.
 */
public class ToggleInput extends Field {

    public ToggleInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
