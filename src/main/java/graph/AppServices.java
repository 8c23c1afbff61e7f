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
    /** Gives the order screen its first view state (a state.ScreenState). */
    public com.google.firebase.inject.Provider<Object> screenStateProvider;
}
