package messages;

/**
 * Asks the pay gate for the Pix payment of a payment; the request says no more than its kind.
 */
public final class PixRequest {
}
