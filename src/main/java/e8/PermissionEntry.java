package e8;

/**
 * One document of the driver's documents form, under its key.
 */
public final class PermissionEntry {
    public final String key;
    public final Document document;
    /** The file picked for it; null while none is. */
    public Object value;

    public PermissionEntry(String key, Document document) {
        this.key = key;
        this.document = document;
    }

    /** What the server asks of the document. */
    public static final class Document {
        public final boolean required;

        public Document(boolean required) {
            this.required = required;
        }
    }
}
