/*
 * Nothing is sent until the returned Completable is subscribed: get() then sends the message
 * through the session with sendTracked.
 */
package app.data.maybe;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

import protocol.Message;

/**
 * Kind 0: sends the message when subscribed; completes when the server has answered.
 */
public final class RequestTask implements Supplier<CompletableSource> {
    public final int kind;
    public final SessionManager session;
    public final Message message;

    public RequestTask(int kind, SessionManager session, Message message) {
        this.kind = kind;
        this.session = session;
        this.message = message;
    }

    @Override
    public CompletableSource get() {
        // ignoreElement drops the server's reply value, so subscribers see only completion or the
        // error.
        return session.sendTracked(message).ignoreElement();
    }
}
