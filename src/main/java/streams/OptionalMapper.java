package streams;

import io.reactivex.rxjava3.core.Observable;

import java.util.function.Function;

/**
 * Maps the value of an Optional, chosen by kind.
 */
public final class OptionalMapper implements Function<Object, Object> {
    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    /** Kind 7: the present value as a stream of one. */
    @Override
    public Object apply(Object value) {
        return Observable.just(value);
    }
}
