package platform;

/**
 * Observes a view's state for as long as it is not stopped.
 */
public final class ViewObserver {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
