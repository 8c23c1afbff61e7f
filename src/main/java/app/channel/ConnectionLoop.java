package app.channel;

import app.connection.ConnectionHandler;
import app.connection.RequestAction;
import app.connection.ResponseLogMessage;
import app.protocol.EnvelopeMessage;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

import protocol.Message;

/**
 * Kind 9: the handler's loop, made when subscribed. Each dispatched message is handled in turn: an
 * envelope answers a request, any other message goes to the session as it is.
 */
public final class ConnectionLoop implements Supplier<CompletableSource> {
    public final ConnectionHandler handler;
    public final int kind;

    public ConnectionLoop(ConnectionHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public CompletableSource get() {
        return handler.messageSubject.concatMapCompletable(timestamped -> {
            Message message = timestamped.message;
            int kind = message instanceof EnvelopeMessage ? 0 : 1;
            return handler.performAction(new RequestAction(message, kind), new ResponseLogMessage(message, kind));
        });
    }
}
