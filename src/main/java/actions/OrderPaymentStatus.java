package actions;

import payment.PaymentSummary;

/**
 * What the rating screen shows of the order's payment: the rating given, the tip's amount and
 * currency (null without a tip) and the payment's summary.
 */
public final class OrderPaymentStatus {
    public final int rating;
    public final Long tipAmount;
    public final String tipCurrency;
    public final PaymentSummary summary;

    public OrderPaymentStatus(int rating, Long tipAmount, String tipCurrency, PaymentSummary summary) {
        this.rating = rating;
        this.tipAmount = tipAmount;
        this.tipCurrency = tipCurrency;
        this.summary = summary;
    }
}
