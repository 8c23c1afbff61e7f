package bindings;

import java.util.function.Function;

/**
 * A text of a screen model: the text (or null) that its view shows.
 */
public class TextProperty extends Property {

    public TextProperty(Object owner, Function getter) {
        super(owner, getter);
    }
}
