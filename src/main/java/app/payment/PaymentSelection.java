package app.payment;

import model.Address;
import model.Money;

import payments.PaymentMethodKind;

/**
 * The payment being chosen: the options loaded for it (null until loaded) and their id.
 */
public final class PaymentSelection extends app.order.OrderSummary {

    public PaymentOptions options;
    public String optionsKey;
    /** The account that the payment is for. */
    public Address address;
    /** The amount, in the currency of the driver's fares. */
    public Money fare;
    /** The payment method picked; null until it is. */
    public PaymentMethodKind method;
    /** The paying account's key in the options' channels. */
    public String accountKey;
}
