package app.payment;

/**
 * The payment options loaded for one account, known by their id.
 */
public final class PaymentOptions {

    public final String id;

    public PaymentOptions(String id) {
        this.id = id;
    }
}
