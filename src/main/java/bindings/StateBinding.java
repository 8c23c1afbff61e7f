package bindings;

import component.BindingComponent;

import java.util.function.Function;

/**
 * Binds a state shown on a screen; field finds the bound item on the screen.
 */
public class StateBinding {
    public final BindingComponent component;
    public final Function field;

    public StateBinding(BindingComponent component, Function field) {
        this.component = component;
        this.field = field;
    }
}
