package app.payment;

/**
 * A payment's details as its screen shows them: its status and amount text.
 */
public final class PaymentDetails {
    public final Object status;
    public final String amount;

    public PaymentDetails(Object status, String amount) {
        this.status = status;
        this.amount = amount;
    }
}
