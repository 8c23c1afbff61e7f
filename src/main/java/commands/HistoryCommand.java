package commands;

/**
 * A command of the history screen.
 */
public final class HistoryCommand extends ActionCommand {

    public HistoryCommand(HistoryAction action, Object payload) {
        super(action, payload);
    }
}
