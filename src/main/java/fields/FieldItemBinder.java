package fields;

import listing.MenuTexts;

import qd.IconSet;

/**
 * Binds the rows of a form's fields: icons and the action labels.
 */
public final class FieldItemBinder {
    public final IconSet icons;
    public final MenuTexts strings;

    public FieldItemBinder(IconSet icons, MenuTexts strings) {
        this.icons = icons;
        this.strings = strings;
    }
}
