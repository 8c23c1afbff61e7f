package app.connection;

import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * Sends a message to the dispatch server; observer is told once how the send ended, then
 * cleared.
 */
public final class MessageSender {
    public CompletableObserver observer;
}
