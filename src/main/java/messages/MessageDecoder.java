/*
 * Decodes JSON text into a Message with Gson, turning parse failures and empty results into
 * IOException.
 */
package messages;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import protocol.Message;

/**
 * Reads a message of a given class from its JSON text.
 */
public final class MessageDecoder {
    public final Gson gson = new Gson();

    public Message decode(String json, Class type) throws IOException {
        try {
            Object value = gson.fromJson(json, type);
            // Gson returns null for empty input, and that case is reported as an IOException.
            if (value == null) {
                throw new IOException("No message in " + json);
            }
            // The given class must be a Message subtype, or this cast throws ClassCastException.
            return (Message) value;
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
