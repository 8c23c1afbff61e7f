package gateway;

/**
 * The pay gate's answer to a request: accepted with the payment's reference, or refused with the
 * reason.
 */
public final class GatewayResponse {
    public final boolean accepted;
    public final String reference;
    public final String error;

    public GatewayResponse(boolean accepted, String reference, String error) {
        this.accepted = accepted;
        this.reference = reference;
        this.error = error;
    }
}
