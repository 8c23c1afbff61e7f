package w4;

/**
 * Stand-in for Compose UI's pointer change checks (Compose is not linked here)
 */
public final class a_2 {
    private a_2() {
    }

    /** The pointer went down with this change. */
    public static boolean c(x0.h_2 change) {
        return change.d && !change.h;
    }
}
