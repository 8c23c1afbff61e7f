package model;

/**
 * A transaction of the driver's wallet: its amount and currency, the balance after it, what it was
 * for, its direction, when it happened (epoch milliseconds) and its comment.
 */
public final class Transaction implements java.io.Serializable {
    public Address address;
    public Long amount;
    public Currency currency;
    public Long balance;
    public TransactionCategory category;
    public TransactionType type;
    public long time;
    public String comment;
    /** The batch that the server sent the transaction in; a newer batch has another value. */
    public Long generation;

    public Transaction copy() {
        Transaction copy = new Transaction();
        copy.address = address;
        copy.amount = amount;
        copy.currency = currency;
        copy.balance = balance;
        copy.category = category;
        copy.type = type;
        copy.time = time;
        copy.comment = comment;
        copy.generation = generation;
        return copy;
    }
}
