package util;

import java.util.List;
import java.util.Objects;
import java.util.function.IntPredicate;

/**
 * Tells whether two lists hold equal items at an index.
 */
public final class ServiceContainer implements IntPredicate {
    public final List first;
    public final List second;

    public ServiceContainer(List first, List second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(int index) {
        return Objects.equals(first.get(index), second.get(index));
    }
}
