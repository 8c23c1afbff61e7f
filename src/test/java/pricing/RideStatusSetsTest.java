package pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import domain.ProfileKey;

import org.junit.Test;

public class RideStatusSetsTest {

    @Test
    public void setsCannotBeChanged() {
        assertThrows(UnsupportedOperationException.class, () -> RideStatusSets.finishedStates.add(ProfileKey.SEARCH));
        assertThrows(UnsupportedOperationException.class, () -> RideStatusSets.cancelledStates.clear());
    }

    @Test
    public void ordinalFlagGivesTheStepOfPreorderStatuses() {
        assertEquals(Integer.valueOf(1), RideStatusSets.ordinalFlag(ProfileKey.PREORDER_STARTED));
        assertEquals(Integer.valueOf(0), RideStatusSets.ordinalFlag(ProfileKey.PREORDER_CONFIRMED));
        assertNull(RideStatusSets.ordinalFlag(ProfileKey.STARTED));
        assertNull(RideStatusSets.ordinalFlag(null));
    }
}
