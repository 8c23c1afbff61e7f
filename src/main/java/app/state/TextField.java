package app.state;

import java.util.function.Function;

/**
 * A text of a screen state.
 */
public class TextField extends Field {

    public TextField() {
    }

    public TextField(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
