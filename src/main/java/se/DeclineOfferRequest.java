package se;

import model.Address;

import protocol.Message;

/**
 * The driver declines the offer at the address.
 */
public final class DeclineOfferRequest extends Message {
    public Address address;

    public DeclineOfferRequest() {
        id = 120;
    }
}
