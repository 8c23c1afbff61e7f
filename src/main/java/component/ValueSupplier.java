package component;

import java.util.function.Supplier;

/**
 * Hands out one value, given at construction.
 */
public final class ValueSupplier implements Supplier {

    public final Object value;

    public ValueSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
