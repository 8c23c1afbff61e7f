package component;

import bindings.ComponentHost;

/**
 * The bindings of one screen; the host assigns them after construction.
 */
public abstract class BindingComponent {

    public final ComponentHost scope;

    public BindingComponent(ComponentHost scope) {
        this.scope = scope;
    }
}
