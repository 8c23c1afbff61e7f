/*
 * SlidingWindow holds sized, timestamped entries against a capacity and a time window.
 * delayFor(size, now) returns how long a new size must wait until it fits. An entry leaves the
 * window at its timestamp plus the window.
 */
package app.window;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SlidingWindowTest {

    private static WindowEntry entry(long timestamp, int size, boolean evictable) {
        WindowEntry entry = new WindowEntry();
        entry.timestamp = timestamp;
        entry.size = size;
        entry.evictable = evictable;
        return entry;
    }

    /**
     * Entries are added directly, and usedSize is kept equal to the sum of their sizes.
     */
    private static SlidingWindow window(long capacity, long timeWindow, WindowEntry... entries) {
        SlidingWindow window = new SlidingWindow(capacity, timeWindow);
        for (WindowEntry entry : entries) {
            window.entries.add(entry);
            window.usedSize += entry.size;
        }
        return window;
    }

    @Test
    public void aSizeThatFitsNeedsNoWait() {
        // 4 used plus 6 asked makes 10, which is within the capacity of 10, so there is no wait.
        assertEquals(0, window(10, 60, entry(0, 4, true)).delayFor(6, 30));
    }

    @Test
    public void waitsUntilEnoughOldEntriesLeaveTheWindow() {
        SlidingWindow window = window(10, 60, entry(0, 4, true), entry(20, 4, true));
        // 8 of 10 are used. For 5, the entry at 0 must go; it leaves at 60, and 60 - 30 = 30.
        assertEquals(30, window.delayFor(5, 30));
        // Needing both entries gone means waiting for the newer one.
        assertEquals(50, window.delayFor(10, 30));
    }

    @Test
    public void expiredEntriesAreDroppedOnlyWhenEvictable() {
        SlidingWindow window = window(10, 60, entry(0, 4, false), entry(10, 4, true));
        // At 100 both entries are past the 60 window, but only the evictable one at 10 is removed.
        // That leaves one entry of 4, and 4 + 6 fits in 10.
        assertEquals(0, window.delayFor(6, 100));
        assertEquals(1, window.entries.size());
        assertEquals(4, window.usedSize);
    }

    @Test
    public void aClockThatWentBackShiftsEveryEntry() {
        WindowEntry older = entry(80, 5, true);
        WindowEntry newer = entry(100, 5, true);
        SlidingWindow window = window(10, 60, older, newer);
        // Now is 90, behind the newest timestamp of 100, so both entries move back by 10, to 70
        // and 90. With 10 used, 5 must wait for the older one: 70 + 60 - 90 = 40.
        assertEquals(40, window.delayFor(5, 90));
        assertEquals(70, older.timestamp);
        assertEquals(90, newer.timestamp);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aSizeAboveCapacityIsRejected() {
        // 11 is more than the capacity of 10 and is rejected even in an empty window.
        window(10, 60).delayFor(11, 0);
    }
}
