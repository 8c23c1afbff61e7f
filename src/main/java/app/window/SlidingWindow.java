/*
 * Limits usage by size over a time window: entries, oldest first, record a size and timestamp,
 * usedSize counts the capacity they take, and delayFor reports how long a request must wait until
 * enough older entries leave the window.
 */
package app.window;

import java.util.Iterator;
import java.util.LinkedList;

public final class SlidingWindow {
    public final long capacity;
    public final long timeWindow;
    public int usedSize;
    public final LinkedList entries = new LinkedList();

    public SlidingWindow(long capacity2, long timeWindow2) {
        this.capacity = capacity2;
        this.timeWindow = timeWindow2;
    }

    // Returns how long to wait until the requested size fits into the window, or 0 if it fits now.
    public final long delayFor(long size, long timestampNow) {
        long capacity = this.capacity;
        // Negative or over-capacity sizes could never fit, so they are rejected instead of being
        // given a delay.
        if (size > capacity || size < 0) {
            throw new IllegalArgumentException("Requested size is bigger than capacity of window");
        }
        LinkedList linkedList = this.entries;
        if (linkedList.size() > 0) {
            // Compares now with the newest entry. Example: newest at 100 and now 90 give -10, so
            // entries at 80 and 100 move to 70 and 90, keeping their gaps.
            long timestamp = timestampNow - ((WindowEntry) linkedList.getLast()).timestamp;
            // The clock went backwards: shift all entries by the same amount.
            if (timestamp < 0) {
                Iterator it = linkedList.iterator();
                while (it.hasNext()) {
                    ((WindowEntry) it.next()).timestamp += timestamp;
                }
            }
        }
        // Drop evictable entries that have left the time window.
        Iterator it2 = linkedList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            WindowEntry entry = (WindowEntry) it2.next();
            // Strictly greater, so an entry exactly timeWindow old stays; expired non-evictable
            // entries are kept and the scan goes on, while the first unexpired entry stops it
            // because later ones are newer.
            if (timestampNow - entry.timestamp > this.timeWindow) {
                if (entry.evictable) {
                    it2.remove();
                    this.usedSize -= entry.size;
                }
            } else {
                break;
            }
        }
        if (size <= capacity - ((long) this.usedSize)) {
            return 0;
        }
        // Adds sizes oldest first to the free space until the request fits, then waits for that
        // entry to leave the window. Example: capacity 10, window 100, entries (50, size 5) and
        // (80, size 3), now 120, size 6: free 2, plus 5 gives 7, so the wait is 50 + 100 - 120 =
        // 30.
        long currentSize = capacity - ((long) this.usedSize);
        Iterator iterator = linkedList.iterator();
        while (true) {
            WindowEntry entry2 = (WindowEntry) iterator.next();
            currentSize += entry2.size;
            long entryTimestamp = entry2.timestamp;
            if (currentSize >= size) {
                return (entryTimestamp + this.timeWindow) - timestampNow;
            }
        }
    }
}
