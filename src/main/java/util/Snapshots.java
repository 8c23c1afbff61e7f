package util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Copies of collections, to go through while the original may change.
 */
public final class Snapshots {

    private Snapshots() {
    }

    public static <T> ArrayList<T> copyOf(Collection<T> values) {
        return new ArrayList<>(values);
    }
}
