package app.graphics;

/**
 * Sizing rules of the open-addressing tables whose metadata is one byte a slot, eight slots to a
 * long: 0x80 marks an empty slot and 0xFF the sentinel after the last one.
 */
public final class ScatterTables {

    /**
     * The metadata of a table with no slots: the sentinel alone, then empty bytes.
     */
    public static final long[] EMPTY_GROUP = {0x80808080808080FFL};

    private ScatterTables() {
    }

    /**
     * Slots needed to hold count entries at a load factor of 7/8.
     */
    public static int capacityFor(int count) {
        return count == 0 ? 0 : count + (count - 1) / 7;
    }

    /**
     * The smallest 2^k - 1 that is at least capacity, or 0 for a capacity below 1.
     */
    public static int normalize(int capacity) {
        return capacity > 0 ? -1 >>> Integer.numberOfLeadingZeros(capacity) : 0;
    }
}
