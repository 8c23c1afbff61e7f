package common;

import java.util.ArrayList;
import java.util.List;

import routing.Handler2;

import transaction.Transaction;

/**
 * The route for transactions of the primary code: it keeps, in order, each transaction that it
 * was handed.
 */
public class PrimaryRoute implements Handler2 {
    /** The variant that the router builds; 20 is the only one. */
    public final int variant;
    public final List<Transaction> handled = new ArrayList<>();

    public PrimaryRoute(int variant) {
        this.variant = variant;
    }

    @Override
    public void handle(Transaction transaction) {
        handled.add(transaction);
    }
}
