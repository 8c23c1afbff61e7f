package profilemenu;

import listing.MenuTexts;

import qd.IconSet;

/**
 * Binds the profile menu's rows: their icons and labels.
 */
public final class ProfileMenuBinder {
    public final IconSet icons;
    public final MenuTexts strings;

    public ProfileMenuBinder(IconSet icons, MenuTexts strings) {
        this.icons = icons;
        this.strings = strings;
    }
}
