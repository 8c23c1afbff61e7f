package messages;

/**
 * Asks the pay gate to pay by the GoPay e-wallet, which opens the link given here.
 */
public final class GopayLinkRequest {
    public String link;
}
