package transactionfilters;

import model.Address;

import transactions.TransactionKind;

/**
 * Which of a wallet's transactions the history shows: the wallet, and the kind of transaction.
 */
public final class TransactionFilter {
    public final Address address;
    public final TransactionKind kind;

    public TransactionFilter(Address address, TransactionKind kind) {
        this.address = address;
        this.kind = kind;
    }
}
