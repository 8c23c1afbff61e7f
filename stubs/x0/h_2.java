package x0;

/**
 * Stand-in for Compose UI's pointer input change (Compose is not linked here)
 */
public final class h_2 {
    /** The pointer's id. */
    public long a;
    /** Position now and before, each two floats packed. */
    public long c;
    public long g;
    /** Pressed now, pressed before. */
    public boolean d;
    public boolean h;
    /** The pointer type: 1 is touch. */
    public int i;
    public boolean consumed;

    /** Whether the change was consumed. */
    public boolean a() {
        return consumed;
    }
}
