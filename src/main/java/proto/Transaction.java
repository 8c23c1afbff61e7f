package proto;

import model.Address;
import model.Currency;

/**
 * A transaction of the driver's wallet: its amount and the balance after it, in its currency,
 * what it was for, its direction, when it happened (epoch milliseconds), its description and the
 * generation (page) of the history it came in.
 */
public final class Transaction {
    public Address address;
    public Long amount;
    public Long balance;
    public Currency currency;
    public TransactionType type;
    public TransactionDirection direction;
    public long timestamp;
    public String description;
    public Long generation;
}
