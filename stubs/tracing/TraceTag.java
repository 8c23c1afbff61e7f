package tracing;

/**
 * Stand-in for the call tracing library: the tag that marks one call's tasks.
 */
public final class TraceTag {
    public final String name;

    public TraceTag(String name) {
        this.name = name;
    }
}
