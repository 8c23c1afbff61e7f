package pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import domain.ProfileKey;

import java.util.EnumSet;

import org.junit.Test;

public class RideStatusSetsTest {

    @Test
    public void unionsHoldEveryMemberOfTheirParts() {
        assertEquals(EnumSet.of(ProfileKey.SEARCH, ProfileKey.ASSIGNED), RideStatusSets.assignedOrSearching);
        assertEquals(EnumSet.of(ProfileKey.SEARCH, ProfileKey.ASSIGNED, ProfileKey.STARTED, ProfileKey.ARRIVED,
                ProfileKey.TRANSFERRING, ProfileKey.REVIEW_SUMMARY, ProfileKey.PAYMENT), RideStatusSets.preRideStates);
        assertEquals(9, RideStatusSets.cancelledStates.size());
        assertTrue(RideStatusSets.cancelledStates.contains(ProfileKey.CANCELLED_BY_DISPATCHER));
        assertFalse(RideStatusSets.cancelledStates.contains(ProfileKey.FINISHED_UNPAID));
    }

    @Test
    public void setsCannotBeChanged() {
        assertThrows(UnsupportedOperationException.class, () -> RideStatusSets.finishedStates.add(ProfileKey.SEARCH));
        assertThrows(UnsupportedOperationException.class, () -> RideStatusSets.cancelledStates.clear());
    }

    @Test
    public void ordinalFlagGivesTheStepOfPreorderStatuses() {
        assertEquals(Integer.valueOf(1), RideStatusSets.ordinalFlag(ProfileKey.PREORDER_STARTED));
        assertEquals(Integer.valueOf(0), RideStatusSets.ordinalFlag(ProfileKey.PREORDER_CONFIRMED));
        assertEquals(Integer.valueOf(0), RideStatusSets.ordinalFlag(ProfileKey.PREORDER_ON_THE_WAY));
        assertNull(RideStatusSets.ordinalFlag(ProfileKey.STARTED));
        assertNull(RideStatusSets.ordinalFlag(null));
    }
}
