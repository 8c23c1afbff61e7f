package proto;

import protocol.Message;

/**
 * Asks the server for a generation (page) of the wallet's transactions.
 */
public final class TransactionsRequest extends Message {
    public long generation;
}
