package proto;

import java.util.List;

import protocol.Message;

/**
 * A page of wallet transactions, as kept in local storage.
 */
public final class TransactionList extends Message {
    public List items;
}
