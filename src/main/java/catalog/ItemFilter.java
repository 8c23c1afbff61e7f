package catalog;

import java.util.Locale;
import java.util.function.Predicate;

/**
 * Filters catalog items by the typed pattern: mode 1 (a number) matches the items whose number
 * starts with it, mode 2 the items whose name holds it, in any case.
 */
public final class ItemFilter implements Predicate<CatalogItem> {
    public final String pattern;
    public final int mode;

    public ItemFilter(String pattern, int mode) {
        this.pattern = pattern;
        this.mode = mode;
    }

    @Override
    public boolean test(CatalogItem item) {
        if (mode == 1) {
            return String.valueOf(item.number).startsWith(pattern);
        }
        return item.name.toLowerCase(Locale.getDefault()).contains(pattern.toLowerCase(Locale.getDefault()));
    }
}
