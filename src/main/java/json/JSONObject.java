/*
 * Keeps a JSON object's fields in insertion order and reads them back by type. put checks the name
 * and the number before storing. Every getter goes through get, which throws when a field is
 * absent or holds null. Text comes from converting to an org.json object and printing it, and
 * fromPlatform builds one back from org.json.
 */
package json;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: its fields in the order they were put. put takes the value first and the name
 * second.
 */
public final class JSONObject {
    public final Map<String, Object> fields = new LinkedHashMap<>();

    /** Puts the value under the name; a null name, or a number that is not finite, is no JSON. */
    public JSONObject put(Object value, String name) throws JSONException {
        if (name == null) {
            throw new JSONException("Null key.");
        }
        // Boxed Double and Float are both checked, so NaN or infinity of either throws; a null
        // value is stored as is.
        if ((value instanceof Double && !Double.isFinite((Double) value)) || (value instanceof Float && !Float.isFinite((Float) value))) {
            throw new JSONException("JSON does not allow non-finite numbers.");
        }
        fields.put(name, value);
        return this;
    }

    public String getString(String name) throws JSONException {
        Object value = get(name);
        // Any value that is not text is turned into text, so the number 5 reads as "5".
        return value instanceof String ? (String) value : String.valueOf(value);
    }

    public Long getLong(String name) throws JSONException {
        Object value = get(name);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            // A text holding a whole number, such as "42", parses to 42; "4.2" or "abc" throws
            // this package's exception.
            return Long.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
            throw new JSONException("Field " + name + " is not a number: " + value);
        }
    }

    public JSONArray getArray(String name) throws JSONException {
        Object value = get(name);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("Field " + name + " is not an array");
    }

    public Object get(String name) throws JSONException {
        Object value = fields.get(name);
        // A field put with a null value, or read from a JSON null, is reported as missing too.
        if (value == null) {
            throw new JSONException("No value for " + name);
        }
        return value;
    }

    org.json.JSONObject toPlatform() {
        org.json.JSONObject object = new org.json.JSONObject();
        try {
            for (Map.Entry<String, Object> field : fields.entrySet()) {
                object.put(field.getKey(), JSONArray.toPlatform(field.getValue()));
            }
        } catch (org.json.JSONException e) {
            // The unchecked wrapper lets toString use this method, since toString cannot throw
            // checked exceptions.
            throw new IllegalArgumentException(e);
        }
        return object;
    }

    static JSONObject fromPlatform(org.json.JSONObject object) {
        JSONObject result = new JSONObject();
        java.util.Iterator<String> names = object.keys();
        while (names.hasNext()) {
            String name = names.next();
            result.fields.put(name, JSONArray.fromPlatform(object.opt(name)));
        }
        return result;
    }

    @Override
    public String toString() {
        return toPlatform().toString();
    }
}
