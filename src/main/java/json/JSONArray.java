/*
 * Holds a JSON array as a plain list and converts it to and from org.json's tree. Parsing goes
 * through org.json, and fromPlatform turns its objects, arrays and NULL into this package's types;
 * toString runs toPlatform the other way and lets org.json print the result. toPlatform and
 * fromPlatform call each other and JSONObject's matching methods, so nested trees convert at every
 * depth.
 */
package json;

import java.util.ArrayList;
import java.util.List;

/**
 * A JSON array: its items in order. Values that are not JSON's own (numbers, strings, booleans,
 * objects and arrays) are written as their text.
 */
public final class JSONArray {
    public final List<Object> items = new ArrayList<>();

    public JSONArray() {
    }

    public JSONArray(String text) throws JSONException {
        org.json.JSONArray array;
        try {
            array = new org.json.JSONArray(text);
        } catch (org.json.JSONException e) {
            // Only the message is kept, so callers deal with this package's exception alone.
            throw new JSONException(e.getMessage());
        }
        for (int i = 0; i < array.length(); i++) {
            items.add(fromPlatform(array.opt(i)));
        }
    }

    public JSONObject getObject(int index) throws JSONException {
        Object item = items.get(index);
        if (item instanceof JSONObject) {
            return (JSONObject) item;
        }
        throw new JSONException("Item " + index + " is not an object");
    }

    public void add(Object item) {
        items.add(item);
    }

    /**
     * Converts one value for org.json: null becomes its NULL marker, and any other value that is
     * not JSON's own, such as a Date, becomes its String.valueOf text.
     */
    static Object toPlatform(Object value) {
        if (value instanceof JSONObject) {
            return ((JSONObject) value).toPlatform();
        }
        if (value instanceof JSONArray) {
            org.json.JSONArray array = new org.json.JSONArray();
            for (Object item : ((JSONArray) value).items) {
                array.put(toPlatform(item));
            }
            return array;
        }
        if (value == null || value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value == null ? org.json.JSONObject.NULL : value;
        }
        return String.valueOf(value);
    }

    static Object fromPlatform(Object value) {
        if (value instanceof org.json.JSONObject) {
            return JSONObject.fromPlatform((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray) {
            org.json.JSONArray array = (org.json.JSONArray) value;
            JSONArray result = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                result.items.add(fromPlatform(array.opt(i)));
            }
            return result;
        }
        // NULL comes back as Java null, so a parsed [1,null] holds 1 and null.
        return value == org.json.JSONObject.NULL ? null : value;
    }

    @Override
    public String toString() {
        return toPlatform(this).toString();
    }
}
