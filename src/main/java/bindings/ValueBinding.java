package bindings;

import component.BindingComponent;

import java.util.function.Function;

/**
 * Binds a value shown on a screen; field finds the bound item on the screen.
 */
public class ValueBinding {
    public final BindingComponent component;
    public final Function field;

    public ValueBinding(BindingComponent component, Function field) {
        this.component = component;
        this.field = field;
    }
}
