package jsonutil;

import java.util.Map;

import org.json.JSONObject;

/**
 * A map written as a JSON object, for storing it as one text.
 */
public final class MapJson {
    public final Map<?, ?> map;

    public MapJson(Map<?, ?> map) {
        this.map = map;
    }

    @Override
    public String toString() {
        return new JSONObject(map).toString();
    }
}
