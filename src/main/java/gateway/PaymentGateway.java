package gateway;

/**
 * The pay gate, reached through its client.
 */
public final class PaymentGateway {
    public final GatewayClient client;

    public PaymentGateway(GatewayClient client) {
        this.client = client;
    }
}
