package app.adapter;

import network.HttpClient;

/**
 * Adapts the HTTP client to the connectivity that watches it.
 */
public final class ClientAdapter {
    public final HttpClient client;

    public ClientAdapter(HttpClient client) {
        this.client = client;
    }
}
