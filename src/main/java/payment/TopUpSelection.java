package payment;

import payments.PaymentMethodKind;

/**
 * What the driver picked for a top-up: the method and the merchant.
 */
public final class TopUpSelection {
    public PaymentMethodKind method;
    public Merchant merchant;

    public TopUpSelection(PaymentMethodKind method, Merchant merchant) {
        this.method = method;
        this.merchant = merchant;
    }
}
