package messages;

import model.Address;

import protocol.Message;

/**
 * The trip information that the server sends, about the payment at address.
 */
public final class ResponseBody extends Message {
    /** The payment that the information is about. */
    public Address address;
    /** What it says of the payment: the name of its status. */
    public Object body;

    public ResponseBody() {
        id = 1140;
    }
}
