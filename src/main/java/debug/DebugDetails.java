package debug;

/**
 * What a debug event is about; kind 1: the server host that could not be reached.
 */
public final class DebugDetails {
    public final String value;
    public final int kind;

    public DebugDetails(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
