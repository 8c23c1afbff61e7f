package app.graphics;

import app.arrays.LongArrays;

public abstract class FloatArrays {

    public static final float[] EMPTY_FLOATS;

    static {
        long[] array = ScatterTables.EMPTY_GROUP;
        int f = ScatterTables.capacityFor(0);
        if (f > 0) {
            // A nonzero capacity is never below 7.
            f = Math.max(7, ScatterTables.normalize(f));
        } else {
            f = 0;
        }
        if (f != 0) {
            // Rounds f+8 bytes up to whole longs, e.g. f=7 gives (22&~7)>>3 = 2.
            int n = ((f + 15) & ~7) >> 3;
            array = new long[n];
            LongArrays.fillEmpty(array);
        }
        // Marks the sentinel slot right after the last usable one.
        int i2 = f >> 3;
        int i3 = (f & 7) << 3;
        long l = array[i2];
        // Sets byte f to all ones, e.g. f=7 sets bits 56-63 of long 0.
        long mask = ((long) 255) << i3;
        array[i2] = (l & ~mask) | mask;
        float[] fArr = new float[f];
        EMPTY_FLOATS = new float[0];
    }
}
