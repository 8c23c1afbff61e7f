package mapping;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a value of a screen's stream. Variant 18, the chat's length check: the check's result as
 * the validation error's value.
 */
public final class ValueMapper implements Function {
    public final int variant;

    public ValueMapper(int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object value) {
        switch (variant) {
            default:
                return value;
        }
    }
}
