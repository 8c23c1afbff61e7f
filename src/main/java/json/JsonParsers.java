package json;

import com.google.gson.Gson;

public final class JsonParsers {
    /** The app's JSON reader and writer. */
    public static final Gson DEFAULT = new Gson();

    private JsonParsers() {
    }
}
