package zaincash;

import funding.PaymentResult;

/**
 * A ZainCash payment's result: the page that the driver pays on.
 */
public final class ZainCashPaymentResult extends PaymentResult {
    public String label;
}
