package filters;

import java.util.Objects;
import java.util.function.Predicate;

/**
 * The filters of the lists that the presenters pass on. Kind 8 keeps the items that are there,
 * dropping nulls.
 */
public final class FilterPredicate implements Predicate {

    public final int kind;

    public FilterPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        switch (kind) {
            case 8:
                return Objects.nonNull(item);
            default:
                throw new IllegalStateException("No filter of kind " + kind);
        }
    }
}
