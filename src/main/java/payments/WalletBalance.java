package payments;

/**
 * An amount of money in minor units (cents) of its currency.
 */
public final class WalletBalance {

    public final long amount;
    public final Currency currency;

    public WalletBalance(long amount, Currency currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
