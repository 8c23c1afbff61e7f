package model;

import app.image.Icon;

import components.Relay;
import components.ServiceContainer;

import java.util.function.Function;

/**
 * An image of a screen model, clicked as a whole, such as the avatar in the toolbar; the placeholder
 * is shown while it has no image.
 */
public final class ImageField extends ServiceContainer {
    public final Relay placeholder = new Relay();

    public ImageField(Object owner, Function selector) {
        super(owner, selector);
    }

    public void setPlaceholder(Icon icon) {
        placeholder.post(icon);
    }
}
