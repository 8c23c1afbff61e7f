package commands;

/**
 * A command of the voucher screen.
 */
public final class VoucherCommand extends ActionCommand {

    public VoucherCommand(VoucherAction action, Object payload) {
        super(action, payload);
    }
}
