package source;

import network.ApiClient;

/**
 * The app's API as a data source.
 */
public final class ApiSource {
    public final ApiClient client;

    public ApiSource(ApiClient client) {
        this.client = client;
    }
}
