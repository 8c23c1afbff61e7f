package app.mapping;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Maps a stream's values to Optionals, chosen by kind. Kind 29: the value is an Optional already
 * (a holder's latest value), passed on as it is.
 */
public final class OptionalMapper implements Function<Object, Optional<?>> {
    public final int kind;

    public OptionalMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Optional<?> apply(Object value) {
        return (Optional<?>) value;
    }
}
