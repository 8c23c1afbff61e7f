/*
 * A single method that derives a key object from a Transaction; Router reads such a key as a
 * String to choose its handler.
 */
package routing;

import transaction.Transaction;

public interface KeyExtractor {
    Object extractKey(Transaction transaction);
}
