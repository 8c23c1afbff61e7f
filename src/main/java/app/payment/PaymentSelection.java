package app.payment;

import model.Address;
import model.Money;

/**
 * The payment being chosen: the options loaded for it (null until loaded) and their id.
 */
public final class PaymentSelection {

    public PaymentOptions options;
    public String optionsKey;
    /** The account that the payment is for. */
    public Address address;
    /** The amount, in the currency of the driver's fares. */
    public Money fare;
}
