package gateway;

/**
 * The client of the pay gate's server.
 */
public final class GatewayClient {
    public final GatewayApi api;

    public GatewayClient(GatewayApi api) {
        this.api = api;
    }
}
