package encoding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;

/**
 * Encodes a value into a tree of JSON elements: each element is put into the content under the tag
 * of the property it was encoded for; tagStack holds the tags of the properties being encoded.
 */
public class TreeEncoder {
    public final ArrayList<String> tagStack = new ArrayList<>();
    public final Map<String, JsonElement> content = new LinkedHashMap<>();
    public final Json json;
    /** Given the whole tree once a value is encoded. */
    public final Function1<JsonElement, Unit> nodeConsumer;
    public final int kind;

    public TreeEncoder(Json json, Function1<JsonElement, Unit> nodeConsumer, int kind) {
        this.json = json;
        this.nodeConsumer = nodeConsumer;
        this.kind = kind;
    }

    public void encode(SerializationStrategy serializer, Object value) {
        nodeConsumer.invoke(json.encodeToJsonElement(serializer, value));
    }

    public void putElement(String key, JsonElement element) {
        content.put(key, element);
    }
}
