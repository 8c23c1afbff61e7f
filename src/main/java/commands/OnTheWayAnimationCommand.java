package commands;

/**
 * An animation step of the on-the-way screen, for the listener that plays it.
 */
public final class OnTheWayAnimationCommand extends ActionCommand {

    public OnTheWayAnimationCommand(OnTheWayAnimationListener action, Object payload) {
        super(action, payload);
    }
}
