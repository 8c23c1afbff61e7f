package crashreport;

/**
 * A file attached to a crash report.
 */
public final class SourceFileInfo {
    public final String filename;
    public final byte[] contents;

    public SourceFileInfo(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
