/*
 * Immutable bundle of four collaborators, an app component, a connection state holder, a selection
 * tracker and an Rx scheduler, passed around together; it holds no logic of its own.
 */
package id;

import di.AppComponent;

import app.location.ConnectionStateHolder;
import app.location.SelectionTracker;

import io.reactivex.rxjava3.core.Scheduler;

import java.util.concurrent.TimeUnit;

public final class ConnectionDependencies {
    /**
     * Minutes unit shared as a constant; MixedRxAdapter reads it in its kind 8 and 9 branches.
     */
    public static final TimeUnit DEFAULT_UNIT = TimeUnit.MINUTES;
    public final AppComponent tokenSource;
    public final ConnectionStateHolder storage;
    public final SelectionTracker cacheStore;
    public final Scheduler scheduler;

    public ConnectionDependencies(AppComponent appComponent, ConnectionStateHolder connectionStateHolder, SelectionTracker selectionTracker, Scheduler scheduler) {
        this.tokenSource = appComponent;
        this.storage = connectionStateHolder;
        this.cacheStore = selectionTracker;
        this.scheduler = scheduler;
    }
}
