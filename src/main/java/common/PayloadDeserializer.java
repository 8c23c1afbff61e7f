package common;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import payload.PayloadSpec;

/**
 * Reads the JSON of a pay-gate payload into the class that the spec names.
 */
public final class PayloadDeserializer {

    public static final Gson GSON = new Gson();

    private PayloadDeserializer() {
    }

    /**
     * Throws IOException for a missing, malformed or mistyped payload, and for JSON null.
     */
    public static <T> T deserialize(String content, Class<T> type, PayloadSpec spec) throws IOException {
        if (content == null) {
            throw new IOException("No payload");
        }
        Object value;
        try {
            value = GSON.getAdapter(spec.type).fromJson(content);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
        if (value == null) {
            throw new IOException("Empty payload");
        }
        return type.cast(value);
    }
}
