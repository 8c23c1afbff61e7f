package rpc;

/**
 * How a call's messages go: one each way, a stream from the server, a stream from the client, or
 * streams both ways.
 */
public enum MethodType {
    UNARY,
    SERVER_STREAMING,
    CLIENT_STREAMING,
    BIDI_STREAMING
}
