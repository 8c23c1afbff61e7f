package catalog;

/**
 * The header of a catalog section: the letter its items start with.
 */
public final class SectionHeader implements rows.SectionHeader {
    public final char key;

    public SectionHeader(char key) {
        this.key = key;
    }
}
