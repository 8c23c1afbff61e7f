package util;

import java.util.function.Supplier;

public final class LazyInit {

    private LazyInit() {
    }

    /** The current value, or the supplier's one while there is none. */
    public static Object getOrCreate(Object current, Supplier supplier) {
        return current != null ? current : supplier.get();
    }
}
