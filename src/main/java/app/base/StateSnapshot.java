package app.base;

/**
 * A state as it was taken.
 */
public final class StateSnapshot {
    public final Object state;

    public StateSnapshot(Object state) {
        this.state = state;
    }
}
