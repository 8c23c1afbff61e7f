package values;

import java.util.HashMap;
import java.util.Map;

/**
 * Config values by key, as texts.
 */
public final class StringValues {
    public final Map<String, String> values = new HashMap<>();

    /** The value of the key; null when there is none. */
    public String get(String key) {
        return values.get(key);
    }
}
