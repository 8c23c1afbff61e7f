package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns values into the forms that the server's requests take.
 */
public final class Converters {

    private Converters() {
    }

    /** The params as a query: each value as its text, in the same order; those without a value are left out. */
    public static Map<String, String> convert(Map<String, ?> params) {
        Map<String, String> query = new LinkedHashMap<>();
        params.forEach((name, value) -> {
            if (value != null) {
                query.put(name, String.valueOf(value));
            }
        });
        return query;
    }
}
