package session;

/**
 * Carries a signal to the screen that waits for it.
 */
public final class SignalHolder {
    public final Object signal;

    public SignalHolder(Object signal) {
        this.signal = signal;
    }
}
