/*
 * Returns the first n candidates in insertion order, or an empty list when n is zero or less or
 * there are no candidates. The second set is ignored.
 */
package selection;

import java.util.stream.Collectors;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import selectors.ItemSelector;

public final class SequentialSelector extends ItemSelector {
    @Override
    public final List select(int n, LinkedHashSet linkedHashSet, LinkedHashSet linkedHashSet2) {
        int min = Math.min(n, linkedHashSet.size());
        return min > 0 ? (List) linkedHashSet.stream().limit(min).collect(Collectors.toList()) : Collections.emptyList();
    }
}
