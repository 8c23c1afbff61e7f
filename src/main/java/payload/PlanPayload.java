package payload;

/**
 * The pay-gate payload of a plan payment: its five values, in order.
 */
public final class PlanPayload extends Payload {
    public String first;
    public String second;
    public String third;
    public String fourth;
    public String fifth;
}
