/*
 * Keeps the current place summary as an Optional in detail. Each UI-state update sets it to
 * present through DetailOptionalConsumer kind 0. Each connection-state signal resets it to empty
 * through kind 1.
 */
package app.location;

import sources.DetailSource;

import core.ConnectivityProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class DetailHolder {
    public final BehaviorSubject detail;

    public DetailHolder(DetailSource source, ConnectivityProvider connectivity) {
        super();
        this.detail = BehaviorSubject.create();
        new CompositeDisposable().addAll(source.uiStateUpdates.subscribe(new DetailOptionalConsumer(this, 0)), connectivity.connectionState().subscribe(new DetailOptionalConsumer(this, 1)));
    }
}
