package transaction;

/**
 * One unit of work that a Router hands to a handler; its code picks the handler.
 */
public class Transaction {
    public final String code;

    public Transaction(String code) {
        this.code = code;
    }
}
