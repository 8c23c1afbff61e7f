/*
 * Holds the shared zero-length float array. Its static initializer also sizes and fills a
 * long-word control table through ScatterTables, and that table stays local.
 */
package app.graphics;

import app.arrays.LongArrays;

public abstract class FloatArrays {

    public static final float[] EMPTY_FLOATS;

    static {
        long[] array = ScatterTables.EMPTY_GROUP;
        int f = ScatterTables.capacityFor(0);
        if (f > 0) {
            f = Math.max(7, ScatterTables.normalize(f));
        } else {
            f = 0;
        }
        if (f != 0) {
            // Rounds f+8 up to whole 8-byte words; for example, f=7 gives (22&~7)>>3 = 2 longs.
            int n = ((f + 15) & ~7) >> 3;
            array = new long[n];
            LongArrays.fillEmpty(array);
        }
        // Marks the sentinel slot right after the last usable one.
        int longIndex = f >> 3;
        int shift = (f & 7) << 3;
        long word = array[longIndex];
        long mask = ((long) 255) << shift;
        array[longIndex] = (word & ~mask) | mask;
        float[] fArr = new float[f];
        EMPTY_FLOATS = new float[0];
    }
}
