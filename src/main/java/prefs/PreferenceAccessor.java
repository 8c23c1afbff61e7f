package prefs;

import app.storage.Storage;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes the values that the app keeps across starts.
 */
public final class PreferenceAccessor {
    public static final Logger logger = Logger.getLogger(PreferenceAccessor.class);

    private PreferenceAccessor() {
    }

    /**
     * The map stored as a JSON object under key, each value read by reader(object, name); empty when
     * nothing readable is stored there.
     */
    public static Map<String, Object> readMap(Storage storage, String key, BiFunction reader) {
        Map<String, Object> map = new LinkedHashMap<>();
        String stored = storage.preferences.getString(key, null);
        if (stored == null) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(stored);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String name = keys.next();
                map.put(name, reader.apply(json, name));
            }
        } catch (JSONException e) {
            logger.warn("Stored value of " + key + " is not a JSON object", e);
        }
        return map;
    }
}
