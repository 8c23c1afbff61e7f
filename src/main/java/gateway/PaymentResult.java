package gateway;

import payments.PaymentMethodKind;

/**
 * A payment that the pay gate took: how it is paid (null for a confirmation or a named account)
 * and its reference.
 */
public final class PaymentResult {
    public final PaymentMethodKind method;
    public final String reference;

    public PaymentResult(PaymentMethodKind method, String reference) {
        this.method = method;
        this.reference = reference;
    }
}
