package ops;

import java.util.Optional;
import java.util.function.Predicate;

/**
 * Kind 22 keeps the optionals that hold a value.
 */
public final class Filters implements Predicate<Optional<?>> {

    public final int kind;

    public Filters(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Optional<?> value) {
        return value.isPresent();
    }
}
