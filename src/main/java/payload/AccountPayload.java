package payload;

/**
 * The pay-gate payload of an account payment: its two values.
 */
public final class AccountPayload extends Payload {
    public String first;
    public String second;
}
