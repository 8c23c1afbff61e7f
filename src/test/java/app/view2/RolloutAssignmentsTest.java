/*
 * Checks that RolloutAssignments hands out its items in turn and gives out copies of its list. The
 * first test draws more items than the list holds, to see the turn wrap back to the start. The
 * second changes both the caller's list and the held list after taking a copy.
 */
package app.view2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RolloutAssignmentsTest {

    @Test
    public void nextAssignmentCyclesAndWrapsToTheFirst() {
        RolloutAssignments assignments = new RolloutAssignments(Arrays.asList("a", "b", "c"));

        List<Object> picked = new ArrayList<>();
        // Five draws from three items: the fourth and fifth give "a" and "b" again, so the turn
        // wraps to the first item instead of running past the end.
        for (int i = 0; i < 5; i++) {
            picked.add(assignments.nextAssignment());
        }

        assertEquals(Arrays.asList("a", "b", "c", "a", "b"), picked);
        // An empty list has nothing to give, so the first draw fails with
        // IndexOutOfBoundsException.
        assertThrows(IndexOutOfBoundsException.class,
                () -> new RolloutAssignments(new ArrayList()).nextAssignment());
    }

    @Test
    public void handedOutListsAreReadOnlySnapshots() {
        List<String> source = new ArrayList<>(Arrays.asList("a", "b"));
        RolloutAssignments assignments = new RolloutAssignments(source);
        List snapshot = assignments.getAssignments();

        source.add("c");
        assignments.assignments.add("d");

        // The copy was taken before "c" went into the caller's list and "d" into the held field,
        // and it still reads "a", "b", so it shares neither list.
        assertEquals(Arrays.asList("a", "b"), snapshot);
        assertThrows(UnsupportedOperationException.class, () -> snapshot.add("e"));
    }
}
