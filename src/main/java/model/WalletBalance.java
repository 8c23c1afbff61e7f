package model;

/**
 * An amount in minor units with its currency code. The amount may be changed in place.
 */
public final class WalletBalance {
    public Long amount;
    public final String currency;

    public WalletBalance(Long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }
}
