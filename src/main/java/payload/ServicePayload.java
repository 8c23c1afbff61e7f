package payload;

/**
 * The pay-gate payload of a card result; its entry keeps only the message.
 */
public final class ServicePayload extends Payload {
}
