package model;

import java.util.Map;

/**
 * The configuration that the server sent at the app's init, by key.
 */
public final class ConfigData implements java.io.Serializable {
    public final Map<String, String> values;

    public ConfigData(Map<String, String> values) {
        this.values = values;
    }
}
