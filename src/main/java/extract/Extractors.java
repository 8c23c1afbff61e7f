package extract;

import java.util.Optional;
import java.util.function.Function;

/**
 * Kind 1 takes the value out of an optional that holds one.
 */
public final class Extractors implements Function<Optional<?>, Object> {

    public final int kind;

    public Extractors(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Optional<?> value) {
        return value.get();
    }
}
