package widgets;

import app.state.ButtonField;
import app.state.ScreenState;

import java.util.function.Function;

/**
 * A button of a form screen.
 */
public class ButtonInput extends ButtonField {

    public ButtonInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
