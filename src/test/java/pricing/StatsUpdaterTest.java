/*
 * Checks that a stats updater adds its value and its total to one group of the TripStats held in
 * its optional, primary for kind 0 and secondary for kind 1. The argument given to accept is not
 * the object that changes.
 */
package pricing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import domain.TripStats;

import java.util.NoSuchElementException;
import java.util.Optional;

import org.junit.Test;

public class StatsUpdaterTest {

    @Test
    public void addsToTheGroupOfItsKindInTheOptionalsStats() {
        TripStats stats = new TripStats();
        // Both kind-0 calls add to stats even though the second is given another TripStats: 1.5 +
        // 2 = 3.5 and 300 + 100 = 400.
        new StatsUpdater(Optional.of(stats), 1.5f, 300, 0).accept(null);
        new StatsUpdater(Optional.of(stats), 2f, 100, 0).accept(new TripStats());
        new StatsUpdater(Optional.of(stats), 4f, 50, 1).accept(null);
        assertEquals(3.5f, stats.primaryValue, 0f);
        assertEquals(400, stats.primaryTotal);
        assertEquals(4f, stats.secondaryValue, 0f);
        assertEquals(50, stats.secondaryTotal);
    }

    @Test
    public void emptyOptionalThrows() {
        // With an empty optional, accept throws NoSuchElementException.
        assertThrows(NoSuchElementException.class, () -> new StatsUpdater(Optional.empty(), 1f, 1, 0).accept(new TripStats()));
    }
}
