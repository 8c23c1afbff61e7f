package tasks;

import java.util.function.Predicate;

/**
 * Kinds 12, 24 and 25 all keep the values that are not null.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object input) {
        return input != null;
    }
}
