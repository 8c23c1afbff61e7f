package se;

import model.Address;

import protocol.Message;

/**
 * The driver takes the offer at the address.
 */
public final class AcceptOfferEnvelope extends Message {
    public Address address;
    public AcceptOfferRequest request;

    public AcceptOfferEnvelope() {
        id = 121;
    }
}
