/*
 * Checks StrategicSelector, which picks from a candidate set in turns: first the first remaining
 * entry, then the entry whose number is farthest from those already chosen, then a random one. The
 * turn carries over between calls on one selector. Entries without numbers make the farthest turn
 * fall back to random, and no entry is picked twice.
 */
package selection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import model.Entry;

import org.junit.Test;

public class StrategicSelectorTest {

    /**
     * Keeps the keys in the given order, which the selector's first-entry turn relies on.
     */
    private static LinkedHashSet<Entry> entries(String... keys) {
        LinkedHashSet<Entry> set = new LinkedHashSet<>();
        for (String key : keys) {
            set.add(new Entry(key));
        }
        return set;
    }

    @Test
    public void picksTheFirstThenTheFarthestNumberThenAtRandom() {
        LinkedHashSet<Entry> candidates = entries("3", "4", "5", "6", "7", "8", "9");
        List picked = new StrategicSelector().select(3, candidates, entries("1"));
        // The first remaining, then the farthest from 1 and 3, then one of the rest.
        assertEquals(Arrays.asList(new Entry("3"), new Entry("9")), picked.subList(0, 2));
        // The third pick is random, so the test only checks that it is one of the rest.
        assertTrue(entries("4", "5", "6", "7", "8").contains(picked.get(2)));
        // The input set still holds all seven entries, so picking does not remove anything from
        // it.
        assertEquals(7, candidates.size());
    }

    @Test
    public void modesGoOnFromOneCallToTheNext() {
        StrategicSelector selector = new StrategicSelector();
        // This call uses up the first-entry turn. On the next call, 10 wins because its distance
        // from the selected 1 is 9, against 1 for 2 and 5 for 6.
        selector.select(1, entries("1", "2"), entries());
        // The second call starts with the farthest number from those already selected.
        assertEquals(Collections.singletonList(new Entry("10")),
                selector.select(1, entries("2", "10", "6"), entries("1")));
    }

    @Test
    public void farthestFallsBackToRandomWithoutNumbersAndPicksEachEntryOnce() {
        // Asking for five of three gives three; "a" comes first from the first-entry turn, and the
        // remaining two come from random turns because none of the entries has a number.
        List picked = new StrategicSelector().select(5, entries("a", "b", "c"), entries());
        assertEquals(3, picked.size());
        assertEquals(entries("a", "b", "c"), new HashSet<>(picked));
        assertEquals(new Entry("a"), picked.get(0));
    }

    @Test
    public void nothingToPickGivesAnEmptyList() {
        assertEquals(Collections.emptyList(), new StrategicSelector().select(0, entries("1"), entries()));
        // Compared with a new ArrayList, which List.equals treats as equal to any other empty
        // list.
        assertEquals(new ArrayList<>(), new StrategicSelector().select(2, entries(), entries("1")));
    }
}
