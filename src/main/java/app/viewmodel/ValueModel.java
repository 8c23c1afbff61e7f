package app.viewmodel;

import app.state.Field;
import app.state.ScreenState;

import java.util.function.Function;

/**
 * The model of a view that shows one value.
 */
public class ValueModel extends Field {

    public ValueModel(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
