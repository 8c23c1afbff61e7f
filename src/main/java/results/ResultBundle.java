package results;

import java.util.List;
import java.util.Map;

/**
 * A query's result with its items and their details, and the cursor of the next page.
 */
public final class ResultBundle {

    public final String key;
    public final String title;
    public final List<?> items;
    public final Map<?, ?> details;
    public final String cursor;

    public ResultBundle(String key, String title, List<?> items, Map<?, ?> details, String cursor) {
        this.key = key;
        this.title = title;
        this.items = items;
        this.details = details;
        this.cursor = cursor;
    }
}
