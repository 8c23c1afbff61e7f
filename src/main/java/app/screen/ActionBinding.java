package app.screen;

/**
 * An action of a screen bound to the control that kind names (9: the back button).
 */
public final class ActionBinding {
    public final Runnable action;
    public final int kind;

    public ActionBinding(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }
}
