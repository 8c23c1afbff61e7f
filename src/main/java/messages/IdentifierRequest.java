package messages;

/**
 * Asks the pay gate to pay from the account that the driver named, as it is labelled for them.
 */
public final class IdentifierRequest {
    public String label;
}
