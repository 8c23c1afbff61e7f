package app.channel;

import io.reactivex.rxjava3.core.Completable;

import protocol.Message;

/**
 * Where a connection action hands the messages that it produces.
 */
public interface MessageSink {

    Completable send(Message message);

    /**
     * Hands over the payload as the answer to the envelope with the given id.
     */
    void respond(long envelopeId, Message payload);
}
