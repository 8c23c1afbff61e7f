package component;

import bindings.ComponentHost;
import bindings.FieldBinding;

import java.util.function.Function;

/**
 * The bindings of one screen; the host assigns them after construction.
 */
public abstract class BindingComponent {

    public final ComponentHost scope;

    public BindingComponent(ComponentHost scope) {
        this.scope = scope;
    }

    /**
     * A binding of this component to the screen's field that the function finds.
     */
    public final FieldBinding bindField(Function field) {
        return new FieldBinding(this, field);
    }
}
