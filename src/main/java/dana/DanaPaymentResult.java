package dana;

import funding.PaymentResult;

/**
 * The DANA e-wallet payment's result: the page that the driver pays on.
 */
public final class DanaPaymentResult extends PaymentResult {
    public String url;
}
