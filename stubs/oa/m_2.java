package oa;

/**
 * Stand-in for Compose UI's hit path tracker (Compose is not linked here)
 */
public final class m_2 {
    public final n.d_2 b = new n.d_2();

    /** Keeps the nodes hit by the pointer as its path. */
    public void d(long pointerId, D0.m_2 hits, boolean down) {
        for (Object node : hits) {
            b.b.add(node);
        }
    }

    /** Whether the event reached any node. */
    public boolean f(id.e_2 event, boolean flush) {
        return b.b.c > 0;
    }
}
