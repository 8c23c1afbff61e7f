/*
 * Checks SwitchFunction, whose integer constructor argument chooses what apply does: under 0 a
 * string becomes a StringKey, under 1 an Optional yields its content, under 2 a ValueHolder yields
 * its value, and under 3 a list comes back as a read-only view. An empty Optional must fail with
 * NoSuchElementException, as Optional.get does.
 */
package taxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import holders.ValueHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selection.Selection;

@RunWith(RobolectricTestRunner.class)
public class SwitchFunctionTest {

    @Test
    public void valueKindsWrapAndUnwrap() {
        assertEquals("7", ((StringKey) new SwitchFunction(0).apply("7")).value);
        Selection selection = new Selection();
        assertSame(selection, new SwitchFunction(1).apply(Optional.of(selection)));
        assertEquals("v", new SwitchFunction(2).apply(new ValueHolder("v")));
        // A mutable list, so that a change made after wrapping can show through the returned view.
        List<String> list = new ArrayList<>(Arrays.asList("a"));
        List<?> view = (List<?>) new SwitchFunction(3).apply(list);
        // Added after apply; seeing "b" in the view shows it is a live view and not a copy.
        list.add("b");
        assertEquals(Arrays.asList("a", "b"), view);
        // clear must throw; reaching the next line means the view allowed a write.
        try {
            view.clear();
            throw new AssertionError("the list could be changed");
        } catch (UnsupportedOperationException expected) {
            // read-only
        }
    }

    @Test(expected = NoSuchElementException.class)
    public void anEmptySelectionFails() {
        new SwitchFunction(1).apply(Optional.empty());
    }
}
