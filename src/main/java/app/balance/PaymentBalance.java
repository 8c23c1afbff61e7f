package app.balance;

import app.model.PaymentMethod;

import model.WalletBalance;

/**
 * One payment of a ride: the method and the amount paid with it.
 */
public final class PaymentBalance implements java.io.Serializable {
    public final PaymentMethod method;
    public final WalletBalance amount;

    public PaymentBalance(PaymentMethod method, WalletBalance amount) {
        this.method = method;
        this.amount = amount;
    }
}
