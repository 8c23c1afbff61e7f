package payload;

/**
 * The pay-gate payload of a plain result; its entry keeps only the message.
 */
public final class ResultPayload extends Payload {
}
