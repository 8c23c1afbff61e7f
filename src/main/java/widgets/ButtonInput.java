package widgets;

import app.state.ButtonField;
import app.state.Flag;
import app.state.ScreenState;

import java.util.function.Function;

/**
 * A button of a form screen.
 */
public class ButtonInput extends ButtonField {
    /** Whether the button's action is under way: its active state. */
    public final Flag loadingRelay = active;

    public ButtonInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
