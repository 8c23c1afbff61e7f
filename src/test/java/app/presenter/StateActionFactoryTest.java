/*
 * Checks that a StateActionFactory built with variant 21 compares two values for equality: equal
 * boxed integers give true, and null gives false.
 */
package app.presenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StateActionFactoryTest {

    @Test
    public void comparingVariantsAnswerWhetherBothValuesAreEqual() {
        StateActionFactory integers = new StateActionFactory(21);

        assertEquals(true, integers.apply(1000, Integer.valueOf(1000)));
        assertEquals(false, integers.apply(1000, null));
    }
}
