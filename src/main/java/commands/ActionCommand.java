package commands;

/**
 * A command for a screen: what to do, and the value that it is done with.
 */
public abstract class ActionCommand {

    public final Object action;
    public final Object payload;

    protected ActionCommand(Object action, Object payload) {
        this.action = action;
        this.payload = payload;
    }
}
