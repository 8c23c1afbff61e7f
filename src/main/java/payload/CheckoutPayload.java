package payload;

/**
 * The pay-gate payload of a checkout result; its entry keeps only the message.
 */
public final class CheckoutPayload extends Payload {
}
