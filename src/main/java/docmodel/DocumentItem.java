package docmodel;

/**
 * One of the driver's documents: what it is (its definition), the file uploaded for it, and a file
 * picked but not yet uploaded. Its check passes while it has a changed file to upload.
 */
public class DocumentItem extends checks.ValueCheck implements java.io.Serializable {
    public final String key;
    public final Definition definition;
    /** The uploaded file; null when none is. */
    public String file;
    /** The file picked in edit mode; null when none is. */
    public String pendingFile;
    public boolean changed;
    public boolean uploading;

    public DocumentItem(String key, Definition definition) {
        this.key = key;
        this.definition = definition;
    }

    @Override
    public boolean check(Object value) {
        return changed && pendingFile != null;
    }

    /** What a document is: whether the driver may change it, and whether it must have a file. */
    public static final class Definition implements java.io.Serializable {
        public final boolean enabled;
        public final boolean required;

        public Definition(boolean enabled, boolean required) {
            this.enabled = enabled;
            this.required = required;
        }
    }
}
