/*
 * Keeps the latest favorites list as an Optional in place. Each favorites update sets it to
 * present through PlaceOptionalConsumer kind 0. Each connection-state signal resets it to empty
 * through kind 1.
 */
package app.location;

import sources.FavoritesSource;

import core.ConnectivityProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class PlaceHolder {
    public final BehaviorSubject place;

    public PlaceHolder(FavoritesSource source, ConnectivityProvider connectivity) {
        super();
        this.place = BehaviorSubject.create();
        new CompositeDisposable().addAll(source.updates.subscribe(new PlaceOptionalConsumer(this, 0)), connectivity.connectionState().subscribe(new PlaceOptionalConsumer(this, 1)));
    }
}
