/*
 * Holds one history row as final fields set once by the constructor, so a row does not change
 * after it is made; its kind has the same TransactionKind type that a TransactionFilter selects
 * by.
 */
package transactions;

import model.Address;
import model.TransactionCategory;
import model.TransactionType;
import model.WalletBalance;

/**
 * A transaction as a row of the wallet's history.
 */
public final class TransactionItem {
    public final Address address;
    public final WalletBalance amount;
    public final WalletBalance balance;
    public final TransactionKind kind;
    public final TransactionCategory category;
    public final TransactionType type;
    public final long time;
    public final String comment;

    /**
     * Stores each argument as given, with no checks; any reference may be null, while time, a
     * primitive, cannot.
     */
    public TransactionItem(Address address, WalletBalance amount, WalletBalance balance, TransactionKind kind,
            TransactionCategory category, TransactionType type, long time, String comment) {
        this.address = address;
        this.amount = amount;
        this.balance = balance;
        this.kind = kind;
        this.category = category;
        this.type = type;
        this.time = time;
        this.comment = comment;
    }
}
