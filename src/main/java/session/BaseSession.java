package session;

import app.actions.ActionTransformer;
import app.connection.ConnectionHandler;
import app.data.maybe.ActionSupplier;
import app.protocol.EnvelopeMessage;

import bus.EventBus;

import communication.Connection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.subjects.CompletableSubject;
import io.reactivex.rxjava3.subjects.MaybeSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import logging.Logger;

import protocol.Message;

/**
 * The app's session over the dispatch server's connection. Each request goes out in an envelope
 * with its own id, and the server's envelope with that id answers it. Until the login result
 * arrives, other messages from the server are refused; after it they go to received.
 */
public abstract class BaseSession implements EventBus {
    /** Status: 0 never connected, 1 connection open, 2 session running, 3 disconnected. */
    public volatile int status;
    public final Logger logger = Logger.forClass(getClass());
    public final Scheduler scheduler;
    /** The most requests that may wait for their answers at once. */
    public final int maxPending;
    public final AtomicReference<ConnectionHandler> handler = new AtomicReference<>();
    public final MessageOrder messageOrder = new MessageOrder();
    public final Map<Long, MaybeSubject> pending = new ConcurrentHashMap<>();
    public final AtomicLong envelopeIds = new AtomicLong();
    public final PublishSubject<Message> received = PublishSubject.create();
    public final PublishSubject connectionEvents = PublishSubject.create();
    public volatile Connection connection;
    public volatile CompletableSubject life;
    public volatile boolean loggedIn;
    public volatile String authToken;

    protected BaseSession(Scheduler scheduler, int maxPending) {
        this.scheduler = scheduler;
        this.maxPending = maxPending;
    }

    public boolean isActive() {
        return status == 1 || status == 2;
    }

    public void updateStatus(int status) {
        logger.info("Session status " + this.status + " -> " + status);
        this.status = status;
    }

    @Override
    public void onConnected(Connection connection) {
        this.connection = connection;
        life = CompletableSubject.create();
        updateStatus(1);
        ConnectionHandler connectionHandler = new ConnectionHandler(Collections.emptyList(), connectionEvents, new ActionTransformer(this), logger);
        connectionHandler.attach(connection);
        Completable session = (Completable) new ActionSupplier(20, this, connectionHandler).get();
        session.subscribe(() -> { }, error -> onError(error).subscribe());
    }

    @Override
    public void onReceived(Connection connection, Message message) {
        ConnectionHandler connectionHandler = handler.get();
        if (connectionHandler != null) {
            connectionHandler.dispatchMessage(connection, message);
        }
    }

    @Override
    public void onDisconnected(Connection connection) {
        ConnectionHandler connectionHandler = handler.getAndSet(null);
        if (connectionHandler != null) {
            connectionHandler.detach(connection);
        }
        this.connection = null;
        loggedIn = false;
        for (Long id : pending.keySet()) {
            MaybeSubject subject = pending.remove(id);
            if (subject != null) {
                subject.onError(new SessionError(1));
            }
        }
        CompletableSubject current = life;
        if (current != null) {
            current.onComplete();
        }
        onDisconnect();
    }

    /** Runs the session on the attached handler: completes when the connection ends. */
    public Completable connect() {
        updateStatus(2);
        return getSessionCompletable();
    }

    /** Completes when the current connection ends. */
    public Completable getSessionCompletable() {
        CompletableSubject current = life;
        return current != null ? current : CompletableEmpty.INSTANCE;
    }

    public Completable logoutCompletable() {
        return CompletableEmpty.INSTANCE;
    }

    public void onDisconnect() {
        updateStatus(3);
    }

    public Completable onError(Throwable error) {
        logger.error("Session failed", error);
        return CompletableEmpty.INSTANCE;
    }

    public Completable request(Message message) {
        return sendTracked(message).ignoreElement();
    }

    public Completable execute(Message message) {
        return request(message);
    }

    /** Sends the request; the Maybe gets the server's answer, or completes if it has none. */
    public Maybe sendTracked(Message request) {
        Connection current = connection;
        if (current == null) {
            return Maybe.error(new SessionError(2));
        }
        if (pending.size() >= maxPending) {
            return Maybe.error(new SessionError(4));
        }
        long id = envelopeIds.incrementAndGet();
        MaybeSubject subject = MaybeSubject.create();
        pending.put(id, subject);
        EnvelopeMessage envelope = new EnvelopeMessage();
        envelope.envelopeId = id;
        envelope.payload = request;
        try {
            current.send(envelope);
        } catch (RuntimeException error) {
            pending.remove(id);
            return Maybe.error(error);
        }
        return subject.doOnDispose(() -> pending.remove(id));
    }

    /** Like sendTracked, but an answer is required. */
    public Single send(Message request) {
        return sendTracked(request).toSingle();
    }

    /** Hands the server's answer to the request sent in that envelope. */
    public void respond(long envelopeId, Message payload) {
        MaybeSubject subject = pending.remove(envelopeId);
        // From 1 << 32, the ride session's envelopes on the same connection (DriverApplication): it takes them.
        if (subject == null && envelopeId >= 1L << 32) {
            return;
        } else if (subject == null) {
            logger.warn("No request waits for envelope " + envelopeId + ": " + payload);
        } else if (payload == null) {
            subject.onComplete();
        } else {
            subject.onSuccess(payload);
        }
    }

    /** A message that the server sent on its own. */
    public Completable onServerMessage(Message message) {
        if (!loggedIn) {
            return (Completable) new ActionSupplier(0, this, message).get();
        }
        received.onNext(message);
        return CompletableEmpty.INSTANCE;
    }

    public void onLoginResult(boolean success) {
        loggedIn = success;
    }

    public void onAuthorized(String token, boolean loggedIn) {
        this.authToken = token;
        this.loggedIn = loggedIn;
    }
}
