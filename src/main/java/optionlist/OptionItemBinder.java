package optionlist;

import listing.MenuTexts;

/**
 * Binds the rows of an option list: their labels.
 */
public final class OptionItemBinder {
    public final MenuTexts strings;

    public OptionItemBinder(MenuTexts strings) {
        this.strings = strings;
    }
}
