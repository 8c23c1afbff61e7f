package search;

/**
 * An item of a search list; its value is the search result.
 */
public final class SearchItem {
    public final Object value;

    public SearchItem(Object value) {
        this.value = value;
    }
}
