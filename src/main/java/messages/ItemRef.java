package messages;

/**
 * What a report is about: its kind and code.
 */
public final class ItemRef implements java.io.Serializable {
    public final int kind;
    public final String code;

    public ItemRef(int kind, String code) {
        this.kind = kind;
        this.code = code;
    }
}
