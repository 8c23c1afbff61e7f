package app.captcha;

/**
 * Builds captcha requests on the connection.
 */
public final class ConnectionBuilder {
    public final Connection connection;

    public ConnectionBuilder(Connection connection) {
        this.connection = connection;
    }
}
