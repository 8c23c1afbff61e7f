package commands;

/**
 * A command of the transfer screen.
 */
public final class TransferCommand extends ActionCommand {

    public TransferCommand(TransferAction action, Object payload) {
        super(action, payload);
    }
}
