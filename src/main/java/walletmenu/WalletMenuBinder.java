/*
 * Keeps the icon set and the texts that wallet menu rows are bound with; each text accessor asks
 * strings for current() on every call.
 */
package walletmenu;

import listing.MenuTexts;

import qd.IconSet;

/**
 * Binds the wallet menu's rows: their icons and labels.
 */
public final class WalletMenuBinder {
    public final IconSet icons;
    public final MenuTexts strings;

    public WalletMenuBinder(IconSet icons, MenuTexts strings) {
        this.icons = icons;
        this.strings = strings;
    }

    public MenuTexts walletStrings() {
        return strings.current();
    }

    public MenuTexts commonStrings() {
        return strings.current();
    }
}
