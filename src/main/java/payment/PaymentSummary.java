package payment;

import model.PaymentType;
import model.WalletBalance;

/**
 * What a finished order came to: the total, how it was paid, the fare and the tip (null without
 * one).
 */
public final class PaymentSummary {
    public final Long total;
    public final PaymentType paymentType;
    public final WalletBalance fare;
    public final WalletBalance tip;

    public PaymentSummary(Long total, PaymentType paymentType, WalletBalance fare, WalletBalance tip) {
        this.total = total;
        this.paymentType = paymentType;
        this.fare = fare;
        this.tip = tip;
    }
}
