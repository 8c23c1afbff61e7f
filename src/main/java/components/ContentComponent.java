package components;

import java.util.function.Function;

/**
 * The component that shows a screen's content.
 */
public class ContentComponent extends BoundView {

    public ContentComponent(Object owner, Function selector) {
        super(owner, selector);
    }
}
