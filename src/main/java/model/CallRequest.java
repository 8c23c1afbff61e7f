package model;

import protocol.Message;

/**
 * A call to one of the server's topics, made for the signed-in user.
 */
public final class CallRequest extends Message {
    public final String topic;
    public Address address;
    public CallKind kind;
    public String event;

    public CallRequest(String topic) {
        this.topic = topic;
        id = 110;
    }
}
