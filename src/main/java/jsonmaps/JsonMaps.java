/*
 * Turns a kotlinx.serialization JSON tree into Java maps, lists and texts. toMap and toValue call
 * each other to walk objects and arrays at any depth, and key order is kept.
 */
package jsonmaps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Plain maps, lists and texts from JSON trees.
 */
public final class JsonMaps {

    private JsonMaps() {
    }

    /** The object as a map of its keys to texts, lists and maps; null for no object. */
    public static Map<String, Object> toMap(JsonObject object) {
        if (object == null) {
            return null;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }

    private static Object toValue(JsonElement element) {
        if (element instanceof JsonObject) {
            return toMap((JsonObject) element);
        }
        if (element instanceof JsonArray) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toValue(item));
            }
            return list;
        }
        // JsonNull is checked before the cast because it is itself a primitive. Every other
        // primitive gives its content as text, so the number 3 and the boolean true become "3" and
        // "true".
        return element instanceof JsonNull ? null : ((JsonPrimitive) element).getContent();
    }
}
