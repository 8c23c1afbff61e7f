package messages;

/**
 * Asks the pay gate to pay by the Dana e-wallet, which opens the link given here.
 */
public final class DanaLinkRequest {
    public String link;
}
