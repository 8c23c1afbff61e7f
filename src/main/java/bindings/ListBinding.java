package bindings;

import component.BindingComponent;

import java.util.function.Function;

/**
 * Binds a list of a screen; field finds the bound item on the screen.
 */
public class ListBinding {
    public final BindingComponent component;
    public final Function field;

    public ListBinding(BindingComponent component, Function field) {
        this.component = component;
        this.field = field;
    }
}
