package app.captcha;

import network.ApiClient;

/**
 * Sends captcha requests through the API client.
 */
public final class ConnectionAdapter {
    public final ApiClient client;

    public ConnectionAdapter(ApiClient client) {
        this.client = client;
    }
}
