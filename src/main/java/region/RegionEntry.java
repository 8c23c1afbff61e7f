package region;

import java.util.function.Supplier;

/**
 * A region of the picker's list: its key and the label that it shows.
 */
public final class RegionEntry {
    public final String key;
    public final Supplier<String> label;

    public RegionEntry(String key, Supplier<String> label) {
        this.key = key;
        this.label = label;
    }
}
