/*
 * A single-method callback that takes a Transaction and returns nothing; Router implements it by
 * handing the transaction on to one of two handlers.
 */
package routing;

import transaction.Transaction;

public interface Handler2 {
    void handle(Transaction transaction);
}
