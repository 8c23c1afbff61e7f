package records;

/**
 * An answer record of a binary DNS response.
 */
public final class ParsedRecord {
    public final byte[] name;
    public final short type;
    /** Seconds; negative when the top bit was set. */
    public final int ttl;
    public final byte[] data;

    public ParsedRecord(byte[] name, short type, int ttl, byte[] data) {
        this.name = name;
        this.type = type;
        this.ttl = ttl;
        this.data = data;
    }
}
