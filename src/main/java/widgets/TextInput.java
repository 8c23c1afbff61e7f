package widgets;

import app.state.ScreenState;
import app.state.TextField;

import java.util.function.Function;

/**
 * A text of a form screen.
 */
public class TextInput extends TextField {

    public TextInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
