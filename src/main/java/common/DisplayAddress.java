package common;

/**
 * An address as it is shown to the driver.
 */
public final class DisplayAddress {
    private final String text;

    public DisplayAddress(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }
}
