package n;

/**
 * Stand-in for Compose UI's root of the hit paths: b holds its child nodes (Compose is not linked here)
 */
public final class d_2 {
    public final a0.d_2 b = new a0.d_2();

    /** Drops the children that were cancelled. */
    public void x() {
        a0.d_2 kept = new a0.d_2();
        for (int index = 0; index < b.c; index++) {
            x0.d_2 child = (x0.d_2) b.a[index];
            if (!child.cancelled) {
                kept.add(child);
            }
        }
        b.h();
        for (int index = 0; index < kept.c; index++) {
            b.add(kept.a[index]);
        }
    }
}
