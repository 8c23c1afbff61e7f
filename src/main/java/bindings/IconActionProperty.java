package bindings;

import java.util.function.Function;

/**
 * A button of a screen model that shows an icon: the icon, and the driver's clicks.
 */
public class IconActionProperty extends ActionProperty {

    public IconActionProperty(Object owner, Function getter) {
        super(owner, getter);
    }
}
