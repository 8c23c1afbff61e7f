package dns;

/**
 * An entry of a DNS message.
 */
public final class ResourceRecord {
    /** The kind of record: 9 is a question that was read and is not kept. */
    public final int kind;

    public ResourceRecord(int kind) {
        this.kind = kind;
    }
}
