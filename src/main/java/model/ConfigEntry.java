package model;

/**
 * One named entry of the app's configuration; its value may change while the app runs.
 */
public final class ConfigEntry {
    public final String key;
    public volatile String value;

    public ConfigEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
