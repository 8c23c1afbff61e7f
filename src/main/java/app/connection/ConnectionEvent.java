package app.connection;

import app.channel.MessageSink;

import io.reactivex.rxjava3.core.Completable;

/**
 * A change of the connection itself, run as a connection action: kind 0 a handler that is ready
 * for work, kind 1 a text that arrived. Neither sends anything.
 */
public final class ConnectionEvent implements ConnectionAction {
    public final int kind;

    public ConnectionEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public Completable execute(MessageSink sink) {
        return Completable.complete();
    }

    @Override
    public String toString() {
        return kind == 0 ? "ConnectionEvent(ready)" : "ConnectionEvent(text)";
    }
}
