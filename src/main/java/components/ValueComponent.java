package components;

import java.util.function.Function;

/**
 * A component that shows one value.
 */
public class ValueComponent extends BoundView {

    public ValueComponent(Object owner, Function selector) {
        super(owner, selector);
    }
}
