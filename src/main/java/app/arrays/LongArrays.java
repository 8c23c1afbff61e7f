package app.arrays;

import java.util.Arrays;

public final class LongArrays {

    /**
     * Eight empty-slot bytes (0x80) in one long.
     */
    public static final long ALL_EMPTY = 0x8080808080808080L;

    private LongArrays() {
    }

    /**
     * Marks every slot byte of a table's metadata empty.
     */
    public static void fillEmpty(long[] array) {
        Arrays.fill(array, ALL_EMPTY);
    }
}
