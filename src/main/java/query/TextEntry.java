package query;

/**
 * An answer of a DNS query: the address as text and how long it may be kept.
 */
public final class TextEntry {
    /** Seconds; -1 when the answer gave none. */
    public final int ttl;
    public final String data;

    public TextEntry(int ttl, String data) {
        this.ttl = ttl;
        this.data = data;
    }
}
