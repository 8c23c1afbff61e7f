package app.connection;

import app.channel.MessageSink;

import io.reactivex.rxjava3.core.Completable;

import protocol.Message;

/**
 * What a ping's round trip measured: its latency and how far the server's clock is ahead of the
 * ping's send time. Run as a connection action, it goes to the session like a received message.
 */
public final class PingPong extends Message implements ConnectionAction {
    public final long latency;
    public final long serverTimeShift;

    public PingPong(long latency, long serverTimeShift) {
        this.latency = latency;
        this.serverTimeShift = serverTimeShift;
    }

    @Override
    public Completable execute(MessageSink sink) {
        return sink.send(this);
    }
}
