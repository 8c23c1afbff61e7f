package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object built field by field; toString gives its text.
 */
public final class JsonMap {

    public final JSONObject json = new JSONObject();

    /**
     * Writes the value under the name; a null value leaves the name out.
     */
    public void put(Object value, String name) throws JsonException {
        try {
            json.put(name, value);
        } catch (JSONException e) {
            throw new JsonException(e);
        }
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
