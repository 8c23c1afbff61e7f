package messages;

/**
 * Confirms a payment to the pay gate; the request says no more than its kind.
 */
public final class ConfirmRequest {
}
