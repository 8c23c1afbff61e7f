package app.checkout;

import model.WalletBalance;

/**
 * What the total amount field is to show (kind may be null, which shows nothing), and the amount
 * for an AMOUNT.
 */
public final class WalletEvent {
    public final TotalAmountKind kind;
    public final WalletBalance amount;

    public WalletEvent(TotalAmountKind kind, WalletBalance amount) {
        this.kind = kind;
        this.amount = amount;
    }
}
