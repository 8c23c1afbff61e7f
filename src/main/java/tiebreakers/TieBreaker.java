package tiebreakers;

import java.util.Comparator;

import history.HistoryEntry;

/**
 * Kind 29 orders history entries of the same time by their id.
 */
public final class TieBreaker implements Comparator {
    public final int kind;

    public TieBreaker(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((HistoryEntry) first).id.compareTo(((HistoryEntry) second).id);
    }
}
