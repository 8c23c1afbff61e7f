package payment;

import Kd.PaymentStatus;

/**
 * A payment as the server reports it.
 */
public final class PaymentRecord {
    public final PaymentStatus status;

    public PaymentRecord(PaymentStatus status) {
        this.status = status;
    }
}
