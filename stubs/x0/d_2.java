package x0;

/**
 * Stand-in for Compose UI's pointer input node (Compose is not linked here)
 */
public final class d_2 {
    public boolean cancelled;

    /** Cancels the pointer input that the node gets. */
    public void z() {
        cancelled = true;
    }
}
