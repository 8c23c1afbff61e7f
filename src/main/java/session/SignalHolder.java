package session;

/**
 * Carries a signal to the screen that waits for it; as the dispatch server's answer to a transfer,
 * the transfer's result (se.OperationResult).
 */
public final class SignalHolder extends protocol.Message {
    public final Object signal;

    public SignalHolder(Object signal) {
        this.signal = signal;
    }
}
