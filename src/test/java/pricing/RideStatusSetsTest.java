/*
 * Checks that ordinalFlag gives 0 for the started stage and 1 for the transferring stage. It gives
 * null for the payment key and for null.
 */
package pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import domain.ProfileKey;

import org.junit.Test;

public class RideStatusSetsTest {

    @Test
    public void ordinalFlagGivesTheStepOfARideOnItsWay() {
        assertEquals(Integer.valueOf(1), RideStatusSets.ordinalFlag(ProfileKey.TRANSFERRING));
        assertEquals(Integer.valueOf(0), RideStatusSets.ordinalFlag(ProfileKey.STARTED));
        assertNull(RideStatusSets.ordinalFlag(ProfileKey.PAYMENT));
        assertNull(RideStatusSets.ordinalFlag(null));
    }
}
