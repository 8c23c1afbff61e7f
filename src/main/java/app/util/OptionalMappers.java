package app.util;

import io.reactivex.rxjava3.functions.Function;

import java.util.Optional;

/**
 * Mappers to Optional; variant 29 unwraps the order state's Optional ladder.
 */
public final class OptionalMappers implements Function<Object, Optional<?>> {
    public final int variant;

    public OptionalMappers(int variant) {
        this.variant = variant;
    }

    @Override
    public Optional<?> apply(Object value) {
        switch (variant) {
            default:
                return (Optional<?>) value;
        }
    }
}
