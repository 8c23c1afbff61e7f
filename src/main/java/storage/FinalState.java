package storage;

/**
 * The last state of a data store, which failed for good.
 */
public final class FinalState {
    public final Throwable cause;

    public FinalState(Throwable cause) {
        this.cause = cause;
    }
}
