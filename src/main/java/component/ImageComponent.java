package component;

import java.util.function.Function;

/**
 * An image of a screen (an f8.NullableValue, null for none).
 */
public class ImageComponent extends ViewComponent {

    public ImageComponent(Object owner, Function getter) {
        super(owner, getter);
    }
}
