package component;

import bindings.Property;

import java.util.function.Function;

/**
 * A part of a screen whose view the getter finds: its value, visibility, enabled state, and
 * whether it shows that it is loading.
 */
public class ViewComponent extends Property {
    public final Flag loading = new Flag();

    public ViewComponent(Object owner, Function getter) {
        super(owner, getter);
    }
}
