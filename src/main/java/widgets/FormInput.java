package widgets;

import app.state.Flag;
import app.state.ScreenState;
import app.state.ToggleField;

import java.util.function.Function;

/**
 * A switch of a form screen with its label; its active flag is whether it is on.
 */
public class FormInput extends ToggleField {
    /** Whether the switch is on: its active state. */
    public final Flag checkedRelay = active;

    public FormInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
