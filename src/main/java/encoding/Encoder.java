package encoding;

/**
 * An item that waits to be sent again, and when it is due (milliseconds since the epoch).
 */
public final class Encoder {
    public final Object item;
    public final long dueAt;

    public Encoder(Object item, long dueAt) {
        this.item = item;
        this.dueAt = dueAt;
    }
}
