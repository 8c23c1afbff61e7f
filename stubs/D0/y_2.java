package D0;

/**
 * Stand-in for Compose UI's layout node at the root (Compose is not linked here)
 */
public final class y_2 {
    /** Adds the nodes under the position to results; with no layout here there are none. */
    public void p(long position, D0.m_2 results, boolean touch, boolean includeHidden) {
    }
}
