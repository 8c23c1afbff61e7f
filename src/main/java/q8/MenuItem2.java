package q8;

import app.presenter.MenuItemKind;

/**
 * An item of the side menu: how it shows and its text.
 */
public final class MenuItem2 {
    public final MenuItemKind kind;
    public final Object text;

    public MenuItem2(MenuItemKind kind, Object text) {
        this.kind = kind;
        this.text = text;
    }
}
