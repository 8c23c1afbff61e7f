package payload;

/**
 * The pay-gate payload of a payment that may carry payment data: its two values, either may be absent.
 */
public final class PaymentDataPayload extends Payload {
    public String first;
    public String second;
}
