package codec;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Writes the messages of the pay gate's requests as JSON; fields that are null are left out.
 */
public final class RequestCodec {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private RequestCodec() {
    }

    public static String encode(Object message) throws IOException {
        StringWriter out = new StringWriter();
        JsonWriter writer = GSON.newJsonWriter(out);
        GSON.getAdapter((Class<Object>) message.getClass()).write(writer, message);
        writer.flush();
        return out.toString();
    }
}
