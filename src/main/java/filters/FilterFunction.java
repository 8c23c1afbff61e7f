package filters;

import io.reactivex.rxjava3.functions.Predicate;

import session.SessionError;

/**
 * Kind 29: the errors of loading the user's data that end it quietly, the server's refusal.
 */
public final class FilterFunction implements Predicate<Object> {
    public final int kind;

    public FilterFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Object error) {
        return SessionError.codeOf((Throwable) error) == 4;
    }
}
