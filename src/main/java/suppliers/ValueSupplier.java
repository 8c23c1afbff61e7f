package suppliers;

import java.util.function.Supplier;

/**
 * Supplies the value that a completed operation stands for; the supplier is asked only when it
 * completes.
 */
public final class ValueSupplier {
    public final Supplier<Object> source;

    public ValueSupplier(Supplier<Object> source) {
        this.source = source;
    }

    public Object get() {
        return source.get();
    }
}
