package domain;

import payments.PaymentMethodKind;

/**
 * The payment method that a charge is for (null: any) and the part of the price that it adds, as a
 * fraction.
 */
public final class ChargeDetails {
    public final PaymentMethodKind paymentType;
    public final double percent;

    public ChargeDetails(PaymentMethodKind paymentType, double percent) {
        this.paymentType = paymentType;
        this.percent = percent;
    }
}
