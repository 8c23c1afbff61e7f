package wallet;

import java.util.Map;

/**
 * What the transactions screen shows: the transactions by day key, and whether there are any.
 */
public final class TransactionsState {
    public final Map groups;
    public final boolean hasTransactions;

    public TransactionsState(Map groups, boolean hasTransactions) {
        this.groups = groups;
        this.hasTransactions = hasTransactions;
    }
}
