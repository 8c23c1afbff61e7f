/*
 * Subscribes to the session's connection-state subject and drops consecutive equal values. It
 * hands each remaining value to a DispatchConsumer built around connectionState. Because
 * connectionState is a BehaviorSubject, it replays its latest value to new subscribers.
 */
package app.location;

import sources.HeaderSource;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import app.presenter.DispatchConsumer;

/**
 * The subscription starts in the constructor, so the holder is live as soon as it is created.
 */
public final class ConnectionStateHolder {
    public final HeaderSource source;
    public final BehaviorSubject connectionState;

    public ConnectionStateHolder(HeaderSource source) {
        super();
        this.connectionState = BehaviorSubject.create();
        this.source = source;
        new CompositeDisposable().add(source.component.session.connectionStateSubject.distinctUntilChanged().subscribe(new DispatchConsumer(this.connectionState, 11)));
    }
}
