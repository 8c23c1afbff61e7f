package network;

/**
 * Builds the server's addresses from its base address.
 */
public final class UrlBuilder {

    public final String baseUrl;

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The base address followed by the path; the base ends with '/'.
     */
    public String url(String path) {
        return baseUrl + path;
    }
}
