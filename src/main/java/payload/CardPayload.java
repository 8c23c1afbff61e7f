package payload;

/**
 * The pay-gate payload of a card payment: its four values, in order.
 */
public final class CardPayload extends Payload {
    public String first;
    public String second;
    public String third;
    public String fourth;
}
