package app.mapping;

import io.reactivex.rxjava3.functions.Function;

/**
 * Mappers of stream values; variant 2 turns the driver's ladder into the side menu's "new" hint
 * flag: a ladder is there, so its hint may show.
 */
public final class ValueMappers implements Function<Object, Object> {
    public final int variant;

    public ValueMappers(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object value) {
        switch (variant) {
            default:
                return value != null;
        }
    }
}
