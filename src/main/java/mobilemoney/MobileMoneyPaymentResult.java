package mobilemoney;

import funding.PaymentResult;

/**
 * A mobile money payment's result: the reference of the payment request.
 */
public final class MobileMoneyPaymentResult extends PaymentResult {
    public String reference;
}
