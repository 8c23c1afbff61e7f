package streamutils;

import java.util.Optional;
import java.util.function.Function;

/**
 * Kind 7 turns an Optional into a stream of its value, or an empty stream.
 */
public final class FlatMapFunction implements Function {
    public final int kind;

    public FlatMapFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        return ((Optional) input).stream();
    }
}
