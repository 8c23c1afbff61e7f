package Fa;

import app.action.TypedPayload;

/**
 * An action chosen in the menu, with its value.
 */
public final class MenuAction extends TypedPayload {

    public MenuAction(MenuActionType type, Object payload) {
        super(type, payload);
    }
}
