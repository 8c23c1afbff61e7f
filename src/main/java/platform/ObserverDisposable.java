package platform;

/**
 * Undoes an effect that observes a view: disposing stops the observer.
 */
public final class ObserverDisposable {
    public final ViewObserver observer;

    public ObserverDisposable(ViewObserver observer) {
        this.observer = observer;
    }

    public void dispose() {
        observer.stop();
    }
}
