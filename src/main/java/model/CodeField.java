package model;

import components.ContainerComponent;

import java.util.function.Function;

/**
 * A field of a screen model that shows a code, such as a region's calling code.
 */
public final class CodeField extends ContainerComponent {

    public CodeField(Object owner, Function selector) {
        super(owner, selector);
    }
}
