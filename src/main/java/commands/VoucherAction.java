package commands;

/**
 * An action of the voucher screen.
 */
public interface VoucherAction {
}
