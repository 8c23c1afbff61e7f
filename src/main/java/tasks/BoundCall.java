package tasks;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.Collection;
import java.util.Objects;

import manager.PushManager;

/**
 * A call bound to an owner and a value. Kind 25 finds the value among the given collection: the
 * equal element, or nothing, with a warning, when none matches.
 */
public final class BoundCall implements Function<Object, MaybeSource<Object>> {

    public final int kind;
    public final Object owner;
    public final Object value;

    public BoundCall(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public MaybeSource<Object> apply(Object input) {
        for (Object element : (Collection<?>) input) {
            if (Objects.equals(element, value)) {
                return Maybe.just(element);
            }
        }
        ((PushManager) owner).logger.warn("Can't find " + value + ".");
        return Maybe.empty();
    }
}
