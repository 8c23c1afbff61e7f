package walletevents;

import event.ScreenEvent;

/**
 * An event of the transactions screen; OPEN_TRANSACTION carries the TransactionItem.
 */
public final class TransactionsEvent extends ScreenEvent {
    public TransactionsEvent(TransactionsEventType type, Object payload) {
        super(type, payload);
    }
}
