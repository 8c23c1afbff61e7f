package app.checkout;

import model.WalletBalance;

/**
 * The service's fee on a ride: its rate, as a fraction of the fare, and the amount it comes to.
 */
public final class Fee implements java.io.Serializable {
    public final double rate;
    public final WalletBalance amount;

    public Fee(double rate, WalletBalance amount) {
        this.rate = rate;
        this.amount = amount;
    }
}
