package app.connection;

import app.actions.ActionTransformer;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Emitter;
import io.reactivex.rxjava3.core.Observable;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger;

/**
 * Sends to the dispatch server the work that its connection handler queues. tasks gives the
 * handler's events (taskSource) and then each queued task in order; a task queued before tasks is
 * subscribed waits for it. observer is told once how a send ended, then cleared.
 */
public final class MessageSender {
    public final ActionTransformer transformer;
    public final Logger logger;
    public final Observable<Object> tasks;
    public final Queue<MessageTask> pending = new ConcurrentLinkedQueue<>();
    public CompletableObserver observer;
    /** The emitter of the sender's publisher while it is open; null once it has completed or been disposed. */
    public Emitter emitter;

    public MessageSender(Observable taskSource, ActionTransformer transformer, Logger logger) {
        this.transformer = transformer;
        this.logger = logger;
        Observable<Object> published = Observable.create(publisher -> {
            publisher.setCancellable(() -> {
                synchronized (this) {
                    if (emitter == publisher) {
                        emitter = null;
                    }
                }
            });
            synchronized (this) {
                emitter = publisher;
                MessageTask task;
                while ((task = pending.poll()) != null) {
                    publisher.onNext(task);
                }
            }
        });
        this.tasks = Observable.merge(taskSource, published);
    }

    public synchronized void enqueue(MessageTask task) {
        Emitter publisher = emitter;
        if (publisher != null) {
            publisher.onNext(task);
        } else {
            pending.add(task);
        }
    }
}
