package fawry;

import funding.PaymentResult;

/**
 * A Fawry payment's result: the reference that the driver pays with.
 */
public final class FawryPaymentResult extends PaymentResult {
    public String reference;
}
