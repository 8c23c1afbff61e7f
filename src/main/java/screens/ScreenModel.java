package screens;

import components.ComponentContext;
import components.TextComponent;

import java.util.function.Function;

/**
 * The components of one screen; they are assigned after construction.
 */
public abstract class ScreenModel implements model.ScreenModel {

    public final ComponentContext context;

    public ScreenModel(ComponentContext context) {
        this.context = context;
    }

    /** A text input of this screen, whose view the selector finds in the screen's host. */
    public TextComponent createInput(Function selector) {
        return new TextComponent(this, selector);
    }
}
