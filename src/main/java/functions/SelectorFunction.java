package functions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import protocol.ErrorMessage;

/**
 * The ride session's selections, chosen by kind.
 */
public final class SelectorFunction implements Predicate<Object>, Function<Object, Object> {
    public final int kind;

    public SelectorFunction(int kind) {
        this.kind = kind;
    }

    /** Kind 17: only the connection flags among the session's items pass. */
    @Override
    public boolean test(Object value) {
        return value instanceof Boolean;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 16:
                // A lookup's reply; an error reply ends the lookup with nothing found.
                if (value instanceof ErrorMessage) {
                    return Maybe.empty();
                }
                return Maybe.just(value);
            default:
                // Kind 18: the connection flag itself.
                return (Boolean) value;
        }
    }
}
