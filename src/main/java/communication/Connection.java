package communication;

/**
 * One connection to the dispatch server.
 */
public abstract class Connection {
    /** What the handler attached to this connection accepts; null while none is attached. */
    public Object tag;

    /** Sends the message to the server; a failure closes the connection. */
    public abstract void send(protocol.Message message);

    /** Attaches what accepts this connection's messages; null detaches it. */
    public void setListener(Object listener) {
        tag = listener;
    }

    /** Closes the connection. */
    public abstract void close();
}
