package app.viewmodel;

import app.state.ButtonField;
import app.state.ScreenState;

import java.util.function.Function;

/**
 * The model of a button: its text and its clicks.
 */
public class ButtonModel extends ButtonField {

    public ButtonModel(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
