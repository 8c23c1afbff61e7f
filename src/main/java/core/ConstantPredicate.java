/*
 * test returns true for every item whatever kind holds, so a filter using it keeps everything.
 */
package core;

import java.util.function.Predicate;

/**
 * Kind 3 keeps every item.
 */
public final class ConstantPredicate<T> implements Predicate<T> {
    public final int kind;

    public ConstantPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(T item) {
        return true;
    }
}
