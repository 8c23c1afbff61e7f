package funding;

import model.Address;

import payments.PaymentStatus;

/**
 * What the wallet server answers to a payment: where it stands, and its reservation.
 */
public class PaymentResult {
    public PaymentStatus status;
    public Address address;

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(status=" + status + ", address=" + address + ")";
    }
}
