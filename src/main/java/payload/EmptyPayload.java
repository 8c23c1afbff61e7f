package payload;

/**
 * A pay-gate payload that carries no payment data.
 */
public final class EmptyPayload extends Payload {
}
