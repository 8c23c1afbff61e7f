package gateway;

import payments.PaymentMethodKind;

/**
 * A payment that the pay gate took: how it is paid (null for a confirmation or a named account),
 * its reference, and the 3-D Secure page that it waits on (null where it waits on none).
 */
public final class PaymentResult {
    public final PaymentMethodKind method;
    public final String reference;
    public final String page;

    public PaymentResult(PaymentMethodKind method, String reference) {
        this(method, reference, null);
    }

    public PaymentResult(PaymentMethodKind method, String reference, String page) {
        this.method = method;
        this.reference = reference;
        this.page = page;
    }
}
