package entity;

import model.WalletBalance;

/**
 * The server's answer to a change of an order's status: whether it took the change, whether the
 * change was asked with a fee agreed, and that fee (null when none).
 */
public final class FeeConfirmation {
    public final boolean confirmed;
    public final boolean withFee;
    public final WalletBalance fee;

    public FeeConfirmation(boolean confirmed, boolean withFee, WalletBalance fee) {
        this.confirmed = confirmed;
        this.withFee = withFee;
        this.fee = fee;
    }
}
