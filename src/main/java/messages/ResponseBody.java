package messages;

import model.Address;

import protocol.Message;

/**
 * The trip information that the server sends, about the payment at address.
 */
public final class ResponseBody extends Message {
    /** The payment that the information is about. */
    public Address address;

    public ResponseBody() {
        id = 1140;
    }
}
