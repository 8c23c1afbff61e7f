package commands;

/**
 * A command of the balance screen.
 */
public final class BalanceCommand extends ActionCommand {

    public BalanceCommand(BalanceAction action, Object payload) {
        super(action, payload);
    }
}
