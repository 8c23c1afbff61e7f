package network;

/**
 * Links added accounts: M-Pesa through its own service, every other provider through the fallback.
 */
public final class AccountLinker {
    public final LinkService mpesaService;
    public final LinkService fallbackService;

    public AccountLinker(LinkService mpesaService, LinkService fallbackService) {
        this.mpesaService = mpesaService;
        this.fallbackService = fallbackService;
    }
}
