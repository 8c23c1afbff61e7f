package encoding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElement;

/**
 * Encodes a value into a tree of JSON elements: each element is put into the content under the tag
 * of the property it was encoded for; tagStack holds the tags of the properties being encoded.
 */
public class TreeEncoder {
    public final ArrayList<String> tagStack = new ArrayList<>();
    public final Map<String, JsonElement> content = new LinkedHashMap<>();

    public void putElement(String key, JsonElement element) {
        content.put(key, element);
    }
}
