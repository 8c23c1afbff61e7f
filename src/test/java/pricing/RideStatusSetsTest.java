package pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import domain.ProfileKey;

import org.junit.Test;

public class RideStatusSetsTest {

    @Test
    public void ordinalFlagGivesTheStepOfPreorderStatuses() {
        assertEquals(Integer.valueOf(1), RideStatusSets.ordinalFlag(ProfileKey.PREORDER_STARTED));
        assertEquals(Integer.valueOf(0), RideStatusSets.ordinalFlag(ProfileKey.PREORDER_CONFIRMED));
        assertNull(RideStatusSets.ordinalFlag(ProfileKey.STARTED));
        assertNull(RideStatusSets.ordinalFlag(null));
    }
}
