package communication;

/**
 * Where the dispatch server is: its host and port, and how long a connect attempt may take.
 */
public final class ClientConfig {
    public final String host;
    public final int port;
    public final int connectTimeoutMs;

    public ClientConfig(String host, int port, int connectTimeoutMs) {
        this.host = host;
        this.port = port;
        this.connectTimeoutMs = connectTimeoutMs;
    }
}
