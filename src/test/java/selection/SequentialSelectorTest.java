/*
 * Checks that SequentialSelector returns the requested number of candidates in the set's insertion
 * order (here c, a, b), and returns an empty list when the count is zero or negative or there are
 * no candidates. The already-selected "a" is still returned, so here the selected set does not
 * filter the candidates.
 */
package selection;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;

import org.junit.Test;

public class SequentialSelectorTest {

    private final LinkedHashSet<String> candidates = new LinkedHashSet<>(Arrays.asList("c", "a", "b"));
    private final LinkedHashSet<String> selected = new LinkedHashSet<>(Collections.singletonList("a"));

    @Test
    public void takesTheFirstCandidatesInInsertionOrder() {
        assertEquals(Arrays.asList("c", "a"), new SequentialSelector().select(2, candidates, selected));
        // Asking for more than exist returns all three instead of failing.
        assertEquals(Arrays.asList("c", "a", "b"), new SequentialSelector().select(10, candidates, selected));
    }

    @Test
    public void nothingToTakeGivesAnEmptyList() {
        assertEquals(Collections.emptyList(), new SequentialSelector().select(0, candidates, selected));
        assertEquals(Collections.emptyList(), new SequentialSelector().select(-1, candidates, selected));
        assertEquals(Collections.emptyList(), new SequentialSelector().select(3, new LinkedHashSet<>(), selected));
    }
}
