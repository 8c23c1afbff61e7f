package payload;

/**
 * The pay-gate payload of a payment option: its two values.
 */
public final class PaymentOptionPayload extends Payload {
    public String first;
    public String second;
}
