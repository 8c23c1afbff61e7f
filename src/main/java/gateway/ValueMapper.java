package gateway;

import io.reactivex.rxjava3.core.Maybe;

import java.util.function.Function;

/**
 * Maps a present value for a stream; kind 6 turns it into a Maybe of that value.
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Maybe.just(value);
    }
}
