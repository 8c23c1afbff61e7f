package billing;

import model.Address;

/**
 * A request to the pay gate about one payment: who pays (user), the payment's address, its amount,
 * and the encoded message that says what is asked (body).
 */
public final class PaymentRequest {
    public final Address user;
    public final Address address;
    public final PaymentDetails details;
    public String body;

    public PaymentRequest(Address user, Address address, PaymentDetails details) {
        this.user = user;
        this.address = address;
        this.details = details;
    }

    public PaymentRequest(PaymentRequest request) {
        this(request.user, request.address, request.details);
        this.body = request.body;
    }
}
