package Sc;

import app.action.TypedPayload;

/**
 * A command that the side menu screen's presenter gives its view, with its value.
 */
public final class SideMenuCommand extends TypedPayload {

    public SideMenuCommand(SideMenuCommandType type, Object payload) {
        super(type, payload);
    }
}
