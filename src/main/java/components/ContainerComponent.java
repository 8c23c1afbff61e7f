package components;

import java.util.function.Function;

/**
 * A component that holds other views, such as a banner or a list.
 */
public class ContainerComponent extends BoundView {

    public ContainerComponent(Object owner, Function selector) {
        super(owner, selector);
    }
}
