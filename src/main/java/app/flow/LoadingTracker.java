package app.flow;

/**
 * Tells whether a screen's loading has started.
 */
public final class LoadingTracker {
    public boolean started;
}
