package walletui;

import walletevents.TransactionsEvent;
import walletevents.TransactionsEventType;

import walletscreens.TransactionsScreen;

/**
 * A listener of the transactions screen: kind 0 its action button, kind 1 the end of the list
 * (the next page).
 */
public final class TransactionsClickListener implements Runnable {
    public final TransactionsScreen screen;
    public final int kind;

    public TransactionsClickListener(TransactionsScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        TransactionsEventType type = kind == 0 ? TransactionsEventType.ACTION : TransactionsEventType.NEXT_PAGE;
        screen.events.onNext(new TransactionsEvent(type, null));
    }
}
