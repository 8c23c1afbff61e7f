package api;

/**
 * Searches through the dispatch server: session is the SessionManager that carries the search.
 */
public final class SearchClient {
    public final Object session;

    public SearchClient(Object session) {
        this.session = session;
    }
}
