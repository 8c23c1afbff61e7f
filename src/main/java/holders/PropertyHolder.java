package holders;

import properties.PropertyScope;

/**
 * Property slots of a screen; the scope assigns them after construction.
 */
public abstract class PropertyHolder {

    public final PropertyScope scope;

    public PropertyHolder(PropertyScope scope) {
        this.scope = scope;
    }
}
