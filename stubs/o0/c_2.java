package o0;

/**
 * Stand-in for Compose UI's offset arithmetic (Compose is not linked here)
 */
public final class c_2 {
    private c_2() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }

    /** The difference of two offsets, each two floats packed into a long. */
    public static long f(long first, long second) {
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) first) - Float.intBitsToFloat((int) second);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
