/*
 * Wraps a Gson object, parsed from text or given directly, and reads fields from it.
 */
package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * A JSON object read from text.
 */
public final class JsonObject {
    public final com.google.gson.JsonObject json;

    public JsonObject(String text) {
        this(JsonParser.parseString(text).getAsJsonObject());
    }

    public JsonObject(com.google.gson.JsonObject json) {
        this.json = json;
    }

    /** Throws when the name has no number. */
    public int getInt(String name) {
        JsonElement value = json.get(name);
        if (value == null || value.isJsonNull()) {
            throw new IllegalStateException("No value for " + name);
        }
        // Gson also reads a numeric text such as "7" as 7; an object or an array here throws.
        return value.getAsInt();
    }

    /** Null when the name holds no array. */
    public JsonArray optArray(String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonArray() ? new JsonArray(value.getAsJsonArray()) : null;
    }

    public String optString(String name, String fallback) {
        JsonElement value = json.get(name);
        // Numbers and booleans come back as their text, so 12 gives "12"; a JSON null, an object
        // or an array gives the fallback.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }
}
