/*
 * Copies a Gson array's elements into a list once, when it is built, and wraps an element as this
 * package's JsonObject when it is read by index.
 */
package json;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array whose values are read by index.
 */
public final class JsonArray {
    public final List<JsonElement> values = new ArrayList<>();

    public JsonArray(com.google.gson.JsonArray array) {
        for (JsonElement value : array) {
            values.add(value);
        }
    }

    public JsonObject getObject(int index) {
        return new JsonObject(values.get(index).getAsJsonObject());
    }
}
