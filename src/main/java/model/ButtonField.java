package model;

import components.ActionComponent;

import java.util.function.Function;

/**
 * A button or icon of a screen model.
 */
public class ButtonField extends ActionComponent {

    public ButtonField(Object owner, Function selector) {
        super(owner, selector);
    }
}
