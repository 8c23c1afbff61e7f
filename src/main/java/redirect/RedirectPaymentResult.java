package redirect;

import funding.PaymentResult;

/**
 * A card payment's result: the 3DS page that the driver confirms it on.
 */
public final class RedirectPaymentResult extends PaymentResult {
    public String url;
}
