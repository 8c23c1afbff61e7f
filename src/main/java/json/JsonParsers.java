/*
 * Reads JSON from an Android JsonReader token by token into plain Java values. readList reads one
 * array through a given element reader, and readValue reads any value by walking it recursively.
 * The class also holds one shared Gson instance.
 */
package json;

import android.util.JsonReader;

import com.google.gson.Gson;

import id.MixedRxAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonParsers {
    /** The app's JSON reader and writer. */
    public static final Gson DEFAULT = new Gson();

    private JsonParsers() {
    }

    /** Reads an array whose elements the reader reads. */
    public static List<Object> readList(JsonReader reader, MixedRxAdapter elementReader) throws IOException {
        List<Object> list = new ArrayList<>();
        // The element reader must consume exactly one element per call, because the loop checks
        // hasNext only between calls.
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(elementReader.readModel(reader));
        }
        reader.endArray();
        return list;
    }

    /** Reads any value: an object as a Map, an array as a List, a number as a Double. */
    public static Object readValue(JsonReader reader) throws IOException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    map.put(reader.nextName(), readValue(reader));
                }
                reader.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(readValue(reader));
                }
                reader.endArray();
                return list;
            case STRING:
                return reader.nextString();
            case NUMBER:
                // Every number becomes a Double, so 3 reads as 3.0.
                return reader.nextDouble();
            case BOOLEAN:
                return reader.nextBoolean();
            default:
                // The token left here is a JSON null, and it must still be consumed so that the
                // reader moves on.
                reader.nextNull();
                return null;
        }
    }
}
