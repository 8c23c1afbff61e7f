package app.connection;

/**
 * A piece of work queued for the connection's sender: its kind, the envelope or event that it
 * carries and where that came from (a connection or a supplier of the text).
 */
public final class MessageTask {
    public final int kind;
    public final Object envelope;
    public final Object source;

    /** The connection that the work came from, when source is one. */
    public Object getConnection() {
        return source;
    }

    public MessageTask(int kind, Object envelope, Object source) {
        this.kind = kind;
        this.envelope = envelope;
        this.source = source;
    }
}
