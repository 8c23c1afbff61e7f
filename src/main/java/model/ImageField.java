package model;

import components.ServiceContainer;

import java.util.function.Function;

/**
 * An image of a screen model, clicked as a whole, such as the avatar in the toolbar.
 */
public final class ImageField extends ServiceContainer {

    public ImageField(Object owner, Function selector) {
        super(owner, selector);
    }
}
