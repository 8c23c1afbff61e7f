package viewmodel;

import components.BoundView;

import java.util.function.Function;

/**
 * A checked or unchecked item of a screen model.
 */
public class Toggle extends BoundView {

    public Toggle(Model owner, Function selector) {
        super(owner, selector);
    }

    public void setChecked(Boolean checked) {
        value.post(checked);
    }
}
