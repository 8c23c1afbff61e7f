package collect;

import java.util.function.BiFunction;

/**
 * An equivalence of two values given by a BiFunction that answers a Boolean.
 */
public final class EquivalenceAdapter {
    public final BiFunction test;

    public EquivalenceAdapter(BiFunction test) {
        this.test = test;
    }

    public boolean equivalent(Object first, Object second) {
        return (Boolean) test.apply(first, second);
    }
}
