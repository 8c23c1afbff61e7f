/*
 * Links a payment account by fetching the link path under baseUrl, asking for JSON and giving back
 * the raw body.
 */
package network;

import io.reactivex.rxjava3.core.Single;

import java.util.Collections;

/**
 * Links a payment account through a provider's link endpoint.
 */
public final class LinkService {
    public final HttpClient httpClient;
    public final String baseUrl;

    public LinkService(HttpClient httpClient, String baseUrl) {
        this.httpClient = httpClient;
        this.baseUrl = baseUrl;
    }

    public Single<byte[]> link(String accountId) {
        return httpClient.fetch(baseUrl + "link?account=" + accountId,
                Collections.singletonMap("Accept", "application/json"));
    }
}
