package app.checkout;

import app.balance.PaymentBalance;
import app.tuples.Triple;

import java.util.List;
import java.util.TimeZone;

import model.WalletBalance;

/**
 * What a ride comes to. The detailed parts (fare, duration, time, route, extra cost, discount,
 * fee, notice and multiplier) are shown only when detailed is set; any of them may be null. The
 * route holds the start address, the route and its details.
 */
public final class PaymentSummary implements java.io.Serializable {
    public boolean detailed;
    public WalletBalance fare;
    public Long duration;
    public Long time;
    public TimeZone timeZone;
    public Triple route;
    public WalletBalance extraCost;
    public WalletBalance discount;
    public Fee fee;
    public boolean showNotice;
    public WalletBalance tip;
    public WalletBalance total;
    public double multiplier = 1.0d;
    public List<PaymentBalance> payments;

    public PaymentSummary(List<PaymentBalance> payments) {
        this.payments = payments;
    }
}
