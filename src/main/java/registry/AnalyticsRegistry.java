package registry;

import java.util.function.Supplier;

/**
 * Where the app makes its analytics reachable.
 */
public final class AnalyticsRegistry {
    /** Gives the analytics handle; null until the app sets it. */
    public static Supplier analyticsSupplier;

    private AnalyticsRegistry() {
    }
}
