package components;

import java.util.function.Supplier;

/**
 * Stand-in for Firebase's lazy component (no Firebase here): the supplier runs on the first get,
 * once, and every later get returns the same value.
 */
public final class LazyValue<T> {
    private Supplier<T> supplier;
    private volatile T value;

    public LazyValue(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        T result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    result = supplier.get();
                    value = result;
                    supplier = null;
                }
            }
        }
        return result;
    }
}
