package api;

import kotlin.ranges.IntRange;

/**
 * One form-encoded POST to the payment server: where it goes, the key it is made with, its body,
 * and the response codes on which it is tried again.
 */
public final class ApiRequest {
    public final IntRange retryResponseCodes;
    public final String url;
    public final String publishableKey;
    public final String body;

    public ApiRequest(IntRange retryResponseCodes, String baseUrl, String path, String publishableKey, String body) {
        this.retryResponseCodes = retryResponseCodes;
        this.url = baseUrl + path;
        this.publishableKey = publishableKey;
        this.body = body;
    }
}
