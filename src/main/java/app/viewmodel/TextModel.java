package app.viewmodel;

import app.state.ScreenState;
import app.state.TextField;

import java.util.function.Function;

/**
 * The model of a text view.
 */
public class TextModel extends TextField {

    public TextModel(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
