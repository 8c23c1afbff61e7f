package platform;

/**
 * One entry of the platform's list: its name and value.
 */
public final class PlatformEntry {
    public final String name;
    public final String value;

    public PlatformEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
