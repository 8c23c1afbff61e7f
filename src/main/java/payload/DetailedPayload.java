package payload;

/**
 * The pay-gate payload of a detailed payment: its four values, in order.
 */
public final class DetailedPayload extends Payload {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
