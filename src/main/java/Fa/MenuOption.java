package Fa;

import app.action.TypedPayload;

/**
 * An option of the menu, with its value.
 */
public final class MenuOption extends TypedPayload {

    public MenuOption(MenuOptionType type, Object payload) {
        super(type, payload);
    }
}
