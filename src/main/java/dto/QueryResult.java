package dto;

/**
 * One page of a query's answer: its key and title, and the cursor of the next page in meta.
 */
public final class QueryResult {

    public final String key;
    public final String title;
    public final Meta meta;

    public QueryResult(String key, String title, Meta meta) {
        this.key = key;
        this.title = title;
        this.meta = meta;
    }

    public static final class Meta {
        public final String cursor;

        public Meta(String cursor) {
            this.cursor = cursor;
        }
    }
}
