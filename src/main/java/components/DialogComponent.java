package components;

import java.util.function.Function;

/**
 * A component that shows a dialog.
 */
public class DialogComponent extends BoundView {

    public DialogComponent(Object owner, Function selector) {
        super(owner, selector);
    }
}
