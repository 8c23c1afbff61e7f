package app.payment;

import model.Address;

/**
 * What the payment screen is opened with when the driver comes back from a payment made outside
 * the app: what the processing dialog shows, and the payment order that is being processed.
 */
public final class PaymentArgs {
    public final Object dialogData;
    public final Address orderId;

    public PaymentArgs(Object dialogData, Address orderId) {
        this.dialogData = dialogData;
        this.orderId = orderId;
    }
}
