package http;

/**
 * A server's answer: its status code and its body, which may be missing.
 */
public final class NetworkResponse {
    public final int code;
    public final String body;

    public NetworkResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
