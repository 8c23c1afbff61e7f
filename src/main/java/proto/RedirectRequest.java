package proto;

import model.Address;

/**
 * Tells the server that the driver is sent to a payment's 3DS page: the payment's reservation.
 */
public final class RedirectRequest {
    public Address address;
}
