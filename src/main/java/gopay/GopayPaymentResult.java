package gopay;

import funding.PaymentResult;

/**
 * A GoPay payment's result: the page that the driver pays on.
 */
public final class GopayPaymentResult extends PaymentResult {
    public String text;
}
