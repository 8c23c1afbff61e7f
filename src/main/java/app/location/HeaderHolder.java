/*
 * Keeps the driver status as an Optional in header. Each driver-status PlaceRecord sets it to
 * present through HeaderOptionalConsumer kind 0. Each connection-state signal resets it to empty
 * through kind 1.
 */
package app.location;

import sources.SelectionSource;

import core.ConnectivityProvider;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class HeaderHolder {
    public final BehaviorSubject header;

    public HeaderHolder(SelectionSource source, ConnectivityProvider connectivity) {
        super();
        this.header = BehaviorSubject.create();
        new CompositeDisposable().addAll(source.component.session.driverStatusSubject.subscribe(new HeaderOptionalConsumer(this, 0)), connectivity.connectionState().subscribe(new HeaderOptionalConsumer(this, 1)));
    }
}
