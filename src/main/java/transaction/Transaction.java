package transaction;

/**
 * One unit of work that a Router hands to a handler.
 */
public class Transaction {
}
