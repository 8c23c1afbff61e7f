package pix;

import funding.PaymentResult;

/**
 * A Pix payment's result: the reference of the payment.
 */
public final class PixPaymentResult extends PaymentResult {
    public String reference;
}
