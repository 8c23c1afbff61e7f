package results;

/**
 * No result: what a flow gives that was not started.
 */
public enum Empty {
    INSTANCE
}
