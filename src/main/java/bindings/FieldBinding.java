package bindings;

import component.BindingComponent;

import java.util.function.Function;

/**
 * Binds a field of a screen; field finds the bound item on the screen.
 */
public class FieldBinding {
    public final BindingComponent component;
    public final Function field;

    public FieldBinding(BindingComponent component, Function field) {
        this.component = component;
        this.field = field;
    }
}
