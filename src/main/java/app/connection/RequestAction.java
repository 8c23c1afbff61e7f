/*
 * Runs a received message against a sink in one of two ways chosen by kind: kind 1 forwards it
 * with sink.send, while kind 0 and any other value treat it as an EnvelopeMessage and answer
 * through a ResponseCall built from its envelope id and payload.
 */
package app.connection;

import app.channel.MessageSink;
import app.channel.ResponseCall;
import protocol.Message;
import app.protocol.EnvelopeMessage;

import io.reactivex.rxjava3.core.Completable;

public final class RequestAction implements ConnectionAction {
    public final Message message;
    public final int kind;

    public RequestAction(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Completable execute(MessageSink sink) {
        switch (this.kind) {
            case 0:
                // fromAction defers the ResponseCall until subscription, but the cast to
                // EnvelopeMessage happens at execute time, so a message of another type fails
                // here.
                return Completable.fromAction(new ResponseCall(sink,
                        ((EnvelopeMessage) this.message).envelopeId,
                        ((EnvelopeMessage) this.message).payload
                ));

            case 1:
                return sink.send(this.message);

            default:
                return Completable.fromAction(new ResponseCall(sink,
                        ((EnvelopeMessage) this.message).envelopeId,
                        ((EnvelopeMessage) this.message).payload
                ));
        }
    }
}
