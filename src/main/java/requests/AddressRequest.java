package requests;

import model.Address;

import protocol.Message;

/**
 * Changes one of the user's addresses; body is the serialized change.
 */
public final class AddressRequest extends Message {
    public final Address address;
    public byte[] body;

    public AddressRequest(Address address) {
        this.address = address;
        id = 131;
    }
}
