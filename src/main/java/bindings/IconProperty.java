package bindings;

import java.util.function.Function;

/**
 * An icon of a screen model: the icon that its view shows.
 */
public class IconProperty extends Property {

    public IconProperty(Object owner, Function getter) {
        super(owner, getter);
    }
}
