package app.payment;

/**
 * The payment being chosen: the options loaded for it (null until loaded) and their id.
 */
public final class PaymentSelection {

    public PaymentOptions options;
    public String optionsKey;
}
