package model;

/**
 * An amount in minor units with its currency code. The amount may be changed in place.
 */
public final class WalletBalance implements java.io.Serializable {
    public Long amount;
    public final String currency;
    /**
     * The account that the amount is paid from, where a payment names one; null otherwise.
     */
    public String account;

    public WalletBalance(Long amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * The amount of the transaction, in its currency.
     */
    public WalletBalance(Transaction transaction) {
        this(transaction.amount, transaction.currency);
    }

    public WalletBalance(Long amount, Currency currency) {
        this(amount, currency.code);
    }
}
