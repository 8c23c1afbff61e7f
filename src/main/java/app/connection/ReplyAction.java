/*
 * Wraps a message and a reply flag into a ConnectionAction. Without the flag, execute returns
 * sink.send for the message. With it, execute returns a Completable that terminates with the error
 * ArrayCallable builds from the message, routed through a MaybeFlatMapCompletable keyed to the
 * owning MessageTask.
 */
package app.connection;

import app.channel.MessageSink;
import app.errors.ArrayCallable;
import app.message.RemoteFailure;
import app.core2.ActionRouter;

import protocol.Message;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeErrorCallable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;

public final class ReplyAction implements ConnectionAction {
    /**
     * The MessageTask handed to ActionRouter when a reply is required.
     */
    public final MessageTask handler;
    public final boolean replyRequired;

    public final Message message;

    public ReplyAction(MessageTask task, boolean isReplyRequired, long unused, Message message2) {
        this.handler = task;
        this.replyRequired = isReplyRequired;
        this.message = message2;
    }

    @Override
    public final Completable execute(MessageSink sink) {
        MessageTask task = this.handler;
        Completable completable;

        if (this.replyRequired) {
            Object[] args = {this.message};
            int code = RemoteFailure.code;
            ArrayCallable errorSupplier = new ArrayCallable(args);
            // The source always fails with the error built from the message
            MaybeErrorCallable source = new MaybeErrorCallable<>(errorSupplier);
            ActionRouter router = new ActionRouter(task, 16);
            // Because the Maybe source errors, the flat-map result terminates with that same
            // error.
            completable = new MaybeFlatMapCompletable(source, router);
        } else {
            completable = sink.send(this.message);
        }
        return completable;
    }

}
