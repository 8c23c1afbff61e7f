package Fa;

import app.action.TypedPayload;

/**
 * A piece of information that the menu shows, with its value.
 */
public final class MenuInfo extends TypedPayload {

    public MenuInfo(MenuInfoType type, Object payload) {
        super(type, payload);
    }
}
