package app.actions;

/**
 * A choice in the search-type dialog; the payload is the SearchType set.
 */
public final class SearchTypeRequest {
    public final SearchTypeAction type;
    public final Object payload;

    public SearchTypeRequest(SearchTypeAction type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
