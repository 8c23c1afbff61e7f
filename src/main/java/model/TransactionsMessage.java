package model;

import protocol.Message;

import java.util.List;

/**
 * A batch of the driver's wallet transactions, newest first once sorted.
 */
public final class TransactionsMessage extends Message {
    public List<Transaction> transactions;

    public TransactionsMessage() {
        id = 265;
    }
}
