package app.wallet;

/**
 * What the wallet's links and screens share: the formatter of its amounts.
 */
public final class WalletContext {
    private final BalanceFormatter formatter;

    public WalletContext(BalanceFormatter formatter) {
        this.formatter = formatter;
    }

    public BalanceFormatter formatter() {
        return formatter;
    }
}
