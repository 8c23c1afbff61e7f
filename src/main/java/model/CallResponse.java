package model;

/**
 * The server's answer to a call.
 */
public final class CallResponse extends protocol.Message {
    public CallResponse() {
        id = 111;
    }
}
