package handling;

import app.connection.MessageTask;

import common.OfferEvent;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

import protocol.Message;

import session.BaseSession;

/**
 * Handles one numbered message of an envelope with the envelope's handler; a failure is logged
 * with the message's id and does not stop the others.
 */
public final class MessageMapper implements Function<OfferEvent, CompletableSource> {
    public final MessageTask task;
    public final Object handler;
    public final BaseSession session;

    public MessageMapper(MessageTask task, Object handler, BaseSession session) {
        this.task = task;
        this.handler = handler;
        this.session = session;
    }

    @Override
    public CompletableSource apply(OfferEvent event) throws Throwable {
        Message message = (Message) event.second;
        Completable handled = (Completable) ((Function<Object, Object>) handler).apply(message);
        return handled.doOnError(error -> session.logger.error("Message #" + event.first + " failed: " + message, error))
                .onErrorComplete();
    }
}
