package app.channel;

import io.reactivex.rxjava3.functions.Action;

import protocol.Message;

/**
 * Hands an envelope's payload to the sink as the answer to that envelope, when run.
 */
public final class ResponseCall implements Action {

    public final MessageSink sink;
    public final long envelopeId;
    public final Message payload;

    public ResponseCall(MessageSink sink, long envelopeId, Message payload) {
        this.sink = sink;
        this.envelopeId = envelopeId;
        this.payload = payload;
    }

    @Override
    public void run() {
        sink.respond(envelopeId, payload);
    }
}
