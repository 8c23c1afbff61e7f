package widgets;

import app.state.ListField;
import app.state.ScreenState;

import java.util.function.Function;

/**
 * A list of a form screen that the driver picks from.
 */
public class SelectInput extends ListField {

    public SelectInput(ScreenState owner, Function widget) {
        super(owner, widget);
    }
}
