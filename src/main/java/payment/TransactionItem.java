/*
 * A wallet-history row with a transaction's address, amount, balance, both category enums (this
 * package's for display, the model's as type), direction, time and description; signedAmount gives
 * the change it made to the wallet.
 */
package payment;

import model.Address;
import model.TransactionType;
import model.WalletBalance;

/**
 * A transaction as a row of the wallet's history.
 */
public final class TransactionItem {
    public final Address address;
    public final WalletBalance amount;
    public final WalletBalance balance;
    public final TransactionCategory category;
    public final model.TransactionCategory type;
    public final TransactionType direction;
    public final long timestamp;
    public final String description;

    public TransactionItem(Address address, WalletBalance amount, WalletBalance balance, TransactionCategory category,
            model.TransactionCategory type, TransactionType direction, long timestamp, String description) {
        this.address = address;
        this.amount = amount;
        this.balance = balance;
        this.category = category;
        this.type = type;
        this.direction = direction;
        this.timestamp = timestamp;
        this.description = description;
    }

    /** The amount as it changed the wallet: a debit's below zero. */
    public WalletBalance signedAmount() {
        // Only a debit is negated, into a new balance in the same currency: a debit of 500 gives
        // -500, while a credit returns the stored amount object itself.
        return direction == TransactionType.DEBIT ? new WalletBalance(-amount.amount, amount.currency) : amount;
    }
}
