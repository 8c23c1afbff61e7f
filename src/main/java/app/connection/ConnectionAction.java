package app.connection;

import app.channel.MessageSink;

import io.reactivex.rxjava3.core.Completable;

/**
 * One step of the connection's work, run against the sink of the current connection.
 */
public interface ConnectionAction {

    Completable execute(MessageSink sink);
}
