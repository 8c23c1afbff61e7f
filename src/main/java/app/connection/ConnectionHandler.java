/*
 * Binds one Connection at a time and turns its incoming messages, texts and lifecycle events into
 * Rx streams and queued work. attach claims the empty currentConnection slot by compare-and-set,
 * tags the connection and subscribes the deferred connection loop. dispatchMessage and
 * dispatchText accept input only from the connection held in that slot and throw for any other.
 * detach clears the slot and completes both subjects. Actions become Completables through the
 * injected transformer, and each subscription started here is handed to one DisposableHolder with
 * the logger and a label.
 */
package app.connection;

import app.actions.ActionTransformer;
import app.channel.ConnectionLoop;
import format.MessageFormatter;
import logging.Logger;
import protocol.Message;
import app.presenter.DispatchConsumer;
import app.presenter.DispatchingCallback;
import app.presenter.ViewResetAction;
import app.rx.DisposableHolder;
import B0.ComponentDefaults;
import app.tags.Tagging;
import app.text.TextSupplier;
import communication.Connection;
import util.Strings;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer;
import io.reactivex.rxjava3.internal.operators.completable.CompletablePeek;
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.function.Supplier;

public final class ConnectionHandler implements events.EventProcessor {

    /**
     * Holds the attached connection, or null when none is attached; it is the only gate used to
     * check where an event came from, and every change to it goes through compare-and-set.
     */
    public final AtomicReference<Connection> currentConnection = new AtomicReference<>();

    /**
     * Emits each accepted message wrapped with its sender and the time it was dispatched;
     * ackSubject below emits the ids carried by acknowledgement messages, and both are completed
     * in detach.
     */
    public final PublishSubject<TimestampedMessage> messageSubject = PublishSubject.create();
    public final PublishSubject<Long> ackSubject = PublishSubject.create();

    public final MessageSender sender;
    public final List messageTypes;
    public final Function actionTransformer;
    public final Logger logger;
    public final DisposableHolder disposables;
    public final Completable connectionLoop;

    public ConnectionHandler(
            List messageTypes,
            Observable connectionSubject,
            ActionTransformer actionTransformer,
            Logger logger
    ) {
        this.messageTypes = messageTypes;
        this.actionTransformer = actionTransformer;
        this.logger = logger;

        this.disposables = new DisposableHolder();

        ConnectionHandlerSource source = new ConnectionHandlerSource(this);

        // fromCallable emits a single value and completes, and concat subscribes connectionSubject
        // only after that, so the source value always comes first.
        Observable taskSource = Observable.concat(
                Observable.fromCallable(source),
                connectionSubject
        );

        // The sender queues MessageTask work and draws from taskSource, so it sees the
        // ConnectionHandlerSource value before anything from connectionSubject.
        this.sender = new MessageSender(taskSource, actionTransformer, logger);

        ConnectionLoop loopSupplier = new ConnectionLoop(this, 9);

        // CompletableDefer asks the loop supplier for a new Completable at each subscription, so
        // no loop work starts until attach subscribes it.
        this.connectionLoop = new CompletableDefer(loopSupplier);
    }

    /**
     * Turns the action into a Completable and, if it fails, resumes with whatever the
     * DispatchingCallback built from this handler and nextTask returns for the error; a successful
     * completion passes through unchanged.
     */
    public final Completable performAction(ConnectionAction action, Supplier nextTask) {
        Completable completable = (Completable) actionTransformer.apply(action);
        DispatchingCallback callback = new DispatchingCallback(28, this, nextTask);
        return new CompletableResumeNext(completable, (io.reactivex.rxjava3.functions.Function) callback);
    }

    public final void handleException(Object action, Throwable throwable) {
        logger.error("An exception has happened during connection handling: ".concat(String.valueOf(action)), throwable);

        // The failure is reported to the transformer as an ActionEvent of kind 1 carrying the
        // throwable.
        Completable completable = (Completable) actionTransformer.apply(new ActionEvent(1, throwable));
        Consumer noOpConsumer = Functions.emptyConsumer();
        Action noOpAction = Functions.EMPTY_ACTION;
        // In CompletablePeek the fifth argument is the onTerminate hook, so ViewResetAction runs
        // whether the action completes or fails; DispatchConsumer then sees only errors.
        Completable block = new CompletablePeek(completable, noOpConsumer, noOpConsumer, noOpAction, new ViewResetAction(this, 23), noOpAction, noOpAction)
                .doOnError(new DispatchConsumer(this, 23));

        // Any error becomes a plain completion, so the subscription kept in the holder never ends
        // in error.
        Completable safeBlock = block.onErrorComplete(Functions.alwaysTrue());

        disposables.add(safeBlock, logger, "exception handler");
    }

    public final void dispatchMessage(Connection senderConnection, Message message) {
        AtomicReference<Connection> ref = currentConnection;
        // Compared by identity, not equals; with no connection attached, every sender fails this
        // check.
        if (ref.get() == senderConnection) {
            messageSubject.onNext(new TimestampedMessage(senderConnection, message));
        } else {
            String errorText = MessageFormatter.appendAll(
                    Strings.builder("Handler ",
                            String.valueOf(this),
                            " on connection ",
                            String.valueOf(ref),
                            " received a message from another connection "),
                    String.valueOf(senderConnection), ": ", String.valueOf(message)
            );

            // The mismatch is logged before being thrown, so it is recorded even if the caller
            // swallows the exception.
            logger.log(errorText);
            throw new RuntimeException(errorText);
        }
    }

    public final void dispatchText(Connection senderConnection, String text) {
        AtomicReference<Connection> ref = currentConnection;
        if (ref.get() == senderConnection) {
            ActionEvent textEvent = new ActionEvent(2, text);
            // The text goes two ways: a kind-0 MessageTask holding an ActionEvent of kind 2 is
            // queued, and a ConnectionEvent(1) is run through performAction; both carry
            // TextSupplier over the same text with different kinds.
            sender.enqueue(new MessageTask(0, textEvent, new TextSupplier(text, 2)));

            Completable textTask = performAction(new ConnectionEvent(1), new TextSupplier(text, 3));
            disposables.add(textTask, logger, "text");
        } else {
            String errorText = Strings.builder("Handler ", String.valueOf(this), " on connection ", String.valueOf(ref),
                            " received a text from another connection ")
                    .append(String.valueOf(senderConnection)).append(": ").append(text).toString();
            logger.log(errorText);
            throw new RuntimeException(errorText);
        }
    }

    public final void attach(Connection connection) {
        AtomicReference<Connection> ref = currentConnection;
        do {
            // Succeeds only while the slot is empty; attaching the same connection a second time
            // fails too, because the slot is no longer null.
            boolean isAttached = ref.compareAndSet(null, connection);

            if (isAttached) {
                // The tag is built from messageTypes here and rebuilt from null in detach.
                connection.tag = Tagging.INSTANCE.create(Connection.class, messageTypes);
                // This subscription is what starts the connection loop, once per successful
                // attach.
                disposables.add(connectionLoop, logger, "connection loop");
                return;
            }

        } while (ref.get() == null);

        String errorText = Strings.builder(
                        "Handler ",
                        String.valueOf(this),
                        " is already attached to a connection ",
                        String.valueOf(ref),
                        ", but received a connection event from another connection ")
                .append(String.valueOf(connection))
                .append(".")
                .toString();

        logger.log(errorText);
        throw new RuntimeException(errorText);
    }

    public final void detach(Connection connection) {
        AtomicReference<Connection> ref = currentConnection;
        // Succeeds only when exactly this connection is attached; it retries while the slot still
        // holds it and throws as soon as it holds something else, including null for a non-null
        // argument.
        while (!ref.compareAndSet(connection, null)) {
            if (ref.get() != connection) {
                String errorText = ComponentDefaults.appendAll(Strings.builder(
                        "Handler ",
                        String.valueOf(this),
                        " is attached to a connection ",
                        String.valueOf(ref),
                        ", but received a disconnected event from another connection "
                ), String.valueOf(connection), ".");

                logger.log(errorText);
                throw new RuntimeException(errorText);
            }
        }

        // A null argument on an empty handler passes the loop, skips the tag reset and still
        // completes both subjects.
        if (connection != null) {
            connection.tag = Tagging.INSTANCE.create(Connection.class, null);
        }

        // After completion the subjects ignore further onNext calls, so anything dispatched after
        // detach reaches no subscriber.
        messageSubject.onComplete();
        ackSubject.onComplete();
    }
}
