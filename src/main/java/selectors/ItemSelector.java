package selectors;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Picks up to n entries from candidates; selected holds the entries that were picked before.
 */
public abstract class ItemSelector {

    public abstract List select(int n, LinkedHashSet candidates, LinkedHashSet selected);
}
