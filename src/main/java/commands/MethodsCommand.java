package commands;

/**
 * A command of the payment methods screen.
 */
public final class MethodsCommand extends ActionCommand {

    public MethodsCommand(MethodsAction action, Object payload) {
        super(action, payload);
    }
}
