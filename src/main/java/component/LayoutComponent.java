package component;

import java.util.function.Function;

/**
 * A layout of a screen that its view fills.
 */
public class LayoutComponent extends ViewComponent {

    public LayoutComponent(Object owner, Function getter) {
        super(owner, getter);
    }
}
