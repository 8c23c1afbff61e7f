package app.actions;

import app.channel.MessageSink;
import app.connection.ConnectionAction;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;

import java.util.function.Function;

import protocol.Message;

import session.BaseSession;

/**
 * Runs each connection action against the session, on the session's scheduler: answers go to the
 * requests that wait for them, other messages to the session.
 */
public final class ActionTransformer implements Function<Object, Completable>, MessageSink {
    public final BaseSession session;

    public ActionTransformer(BaseSession session) {
        this.session = session;
    }

    @Override
    public Completable apply(Object action) {
        Scheduler scheduler = session.scheduler;
        return Completable.defer(() -> ((ConnectionAction) action).execute(this)).subscribeOn(scheduler);
    }

    @Override
    public Completable send(Message message) {
        return session.onServerMessage(message);
    }

    @Override
    public void respond(long envelopeId, Message payload) {
        session.respond(envelopeId, payload);
    }
}
