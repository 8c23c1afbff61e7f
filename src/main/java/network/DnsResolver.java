package network;

import java.util.Collections;
import java.util.Map;

/**
 * Resolves names over HTTPS: the query goes to a resolver's dns-query path as a DNS message.
 */
public final class DnsResolver {
    public static final Map<String, String> requestHeaders =
            Collections.singletonMap("Accept", "application/dns-message");

    public final HttpClient httpClient;

    public DnsResolver(HttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
