package component;

import java.util.function.Function;

/**
 * A text of a screen.
 */
public class TextComponent extends ViewComponent {

    public TextComponent(Object owner, Function getter) {
        super(owner, getter);
    }
}
