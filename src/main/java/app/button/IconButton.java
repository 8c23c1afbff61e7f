package app.button;

import java.util.function.Function;

import model.ButtonField;

/**
 * A button of a screen model that shows an icon, such as the arrow of a back button; its value is
 * the icon.
 */
public final class IconButton extends ButtonField {

    public IconButton(Object owner, Function selector) {
        super(owner, selector);
    }
}
