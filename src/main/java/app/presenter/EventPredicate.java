package app.presenter;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Filters a presenter's event streams. Kind 20: the server clock's updates that set the offset
 * (true), not the failed syncs.
 */
public final class EventPredicate implements Predicate<Object> {
    public final int kind;

    public EventPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
