package viewmodel;

import components.BoundView;

import java.util.function.Function;

/**
 * A text item of a screen model.
 */
public class Label extends BoundView {

    public Label(Model owner, Function selector) {
        super(owner, selector);
    }

    public void setText(String text) {
        value.post(text);
    }
}
