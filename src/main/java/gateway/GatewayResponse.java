package gateway;

/**
 * The pay gate's answer to a request: accepted with the payment's reference and the amount that it
 * is for, or refused with the reason.
 */
public final class GatewayResponse {
    public final boolean accepted;
    public final String reference;
    public final String error;
    public final billing.PaymentDetails details;

    public GatewayResponse(boolean accepted, String reference, String error) {
        this(accepted, reference, error, null);
    }

    public GatewayResponse(boolean accepted, String reference, String error, billing.PaymentDetails details) {
        this.accepted = accepted;
        this.reference = reference;
        this.error = error;
        this.details = details;
    }
}
