package graph;

import java.util.function.Supplier;

/**
 * Providers of the app-wide services of the graph.
 */
public final class AppServices {
    /** The server's base address (for the location policy page). */
    public Supplier<Object> baseUrl;
    /** The store's review requester. */
    public Supplier<Object> reviewRequester;
}
