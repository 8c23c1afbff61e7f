package app.action;

/**
 * A menu action that the user asked for, with its payload (null when none).
 */
public final class MenuActionRequest extends TypedPayload {

    public MenuActionRequest(MenuAction type, Object payload) {
        super(type, payload);
    }
}
