package gateway;

/**
 * The pay gate's answer to a request: accepted with the payment's reference, the amount that it is
 * for and the 3-D Secure page that the card's payment waits on (none where it waits on none), or
 * refused with the reason.
 */
public final class GatewayResponse {
    public final boolean accepted;
    public final String reference;
    public final String error;
    public billing.PaymentDetails details;
    public String page;

    public GatewayResponse(boolean accepted, String reference, String error) {
        this.accepted = accepted;
        this.reference = reference;
        this.error = error;
    }
}
