package util;

/**
 * An address as two lines: the title and the line under it (null when none).
 */
public final class AddressLines {
    public final String title;
    public final String subtitle;

    public AddressLines(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
