package client;

import app.protocol.EnvelopeMessage;

import communication.ClientListener;
import communication.Connection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.SingleSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import logging.Logger;

import protocol.Message;

import session.Session;

import settings.Preferences;
import settings.SettingKey;

/**
 * A service that talks with the dispatch server over connection: it sends messages, asks for
 * replies, and handles what the server sends on its own.
 */
public abstract class MessageClient extends Session {
    /** The driver's preferences sent to be saved. */
    public static final class PreferencesMessage extends Message {
        public final Preferences preferences;

        public PreferencesMessage(Preferences preferences) {
            this.preferences = preferences;
        }
    }

    /** Where the client meets the dispatch server: the open connection and the callback it reports to. */
    public static final class Link {
        /** Null while no connection is open. */
        public volatile Connection connection;
        public ClientListener callback;
    }

    public final Logger log = Logger.forClass(getClass());
    public final Scheduler scheduler;
    /** Which client this is; RideSessionManager passes 1. */
    public final int kind;
    public final Link connection = new Link();
    public final Map<Long, SingleSubject<Message>> replies = new ConcurrentHashMap<>();
    public final AtomicLong envelopeIds = new AtomicLong();
    public volatile int state;
    public volatile boolean authenticated;

    protected MessageClient(Scheduler scheduler, int kind) {
        this.scheduler = scheduler;
        this.kind = kind;
    }

    public abstract Completable onStop();

    public abstract Completable handleError(Throwable error);

    /** Handles a message that the server sent on its own. */
    public abstract Completable processMessage(Message message);

    public abstract void reset();

    public abstract void onConnectionChanged(boolean connected);

    /** The preferences become the session's once the server has answered; the screens then hear of it. */
    @Override
    public Completable save(Preferences preferences) {
        return request(new PreferencesMessage(preferences)).doOnSuccess(reply -> {
            this.preferences = preferences;
            changes.onNext(SettingKey.PREFERENCES);
        }).ignoreElement();
    }

    @Override
    public void setListener(Object listener) {
        connection.callback = (ClientListener) listener;
    }

    /** Closes the client's side: waiting requests fail and the connection is let go. */
    @Override
    public void close() {
        for (SingleSubject<Message> reply : replies.values()) {
            reply.onError(new IllegalStateException("Client closed"));
        }
        replies.clear();
        connection.connection = null;
    }

    public boolean isConnected() {
        return connection.connection != null;
    }

    public void setAuthenticated(boolean authenticated) {
        this.authenticated = authenticated;
    }

    public void setState(int state) {
        log.info("Client state " + this.state + " -> " + state);
        this.state = state;
    }

    /** The state as the connection's handling sets it: handleError sets it before the session disconnects. */
    public void setConnectionState(int state) {
        setState(state);
    }

    /** Sends the message over the open connection; without one it is dropped. */
    public void send(OutgoingMessage message) {
        Connection current = connection.connection;
        if (current != null) {
            current.send(message.message);
        }
    }

    /**
     * Sends the request in an envelope with a new id when subscribed; the Single gets what the
     * server's envelope with that id carries.
     */
    public Single request(Message request) {
        return Single.defer(() -> {
            Connection current = connection.connection;
            if (current == null) {
                return Single.error(new IllegalStateException("Not connected: " + request));
            }
            long id = envelopeIds.incrementAndGet();
            SingleSubject<Message> reply = SingleSubject.create();
            replies.put(id, reply);
            EnvelopeMessage envelope = new EnvelopeMessage();
            envelope.envelopeId = id;
            envelope.payload = request;
            current.send(envelope);
            return reply.doFinally(() -> replies.remove(id)).observeOn(scheduler);
        });
    }

    /** A request whose reply carries what was asked for. */
    public Single query(Message request) {
        return request(request);
    }

    /**
     * A message from the server: an envelope answers the request sent with its id (one without an
     * answer fails it; one that answers no request of this client's is the other session's on the
     * same connection, and is left to it); any other message goes to processMessage, and its failure
     * to handleError.
     */
    public Completable receive(Message message) {
        if (message instanceof EnvelopeMessage) {
            EnvelopeMessage envelope = (EnvelopeMessage) message;
            SingleSubject<Message> reply = replies.remove(envelope.envelopeId);
            if (reply != null && envelope.payload != null) {
                reply.onSuccess(envelope.payload);
            } else if (reply != null) {
                reply.onError(new java.util.NoSuchElementException("No answer to envelope " + envelope.envelopeId));
            }
            return Completable.complete();
        }
        return Completable.defer(() -> processMessage(message)).onErrorResumeNext(this::handleError);
    }
}
