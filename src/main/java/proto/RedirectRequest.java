package proto;

import model.Address;

import protocol.Message;

/**
 * Tells the server that the driver is sent to a payment's 3DS page: the payment's reservation.
 */
public final class RedirectRequest extends Message {
    public Address address;
}
