/*
 * Tracks offer work per address and feeds a SyncUseCase. Two HashMaps hold Singles keyed by
 * Address. LookupCallable reads them and RemoveAction clears entries and resets the offer's
 * inProgress flag. ErrorHandler logs failures and re-emits the offer on offers. The constructor
 * subscribes the use case to removal requests (SyncMapper kind 0) and to offer events (kind 1) as
 * Completables, and subscribes connection-state signals through an A_2 mapper.
 */
package app.location;

import com.google.firebase.messaging.A_2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

import java.util.HashMap;

import tracking.SyncUseCase;

import sources.OfferSource;

import core.ConnectivityProvider;

import logging.Logger;

public final class OfferManager {
    public final CompositeDisposable disposables;
    public final OfferSource source;
    /**
     * Entries are read by LookupCallable and removed by RemoveAction when either uses a kind other
     * than 0.
     */
    public final HashMap pendingSingles;
    public final Logger logger;
    /**
     * ErrorHandler pushes an offer here again after its accept or reject call has failed.
     */
    public final PublishSubject offers;
    /**
     * Entries are read by LookupCallable and removed by RemoveAction when either uses kind 0.
     */
    public final HashMap activeSingles;
    public final SyncUseCase syncUseCase;

    public OfferManager(SyncUseCase syncUseCase, OfferSource source, ConnectivityProvider connectivity) {
        super();
        this.logger = Logger.forClass(OfferManager.class);
        this.offers = PublishSubject.create();
        this.pendingSingles = new HashMap();
        this.activeSingles = new HashMap();
        this.disposables = new CompositeDisposable();
        CompositeDisposable subscriptions = new CompositeDisposable();
        this.syncUseCase = syncUseCase;
        this.source = source;
        PublishSubject removals = source.removals;
        Objects.requireNonNull(syncUseCase);
        SyncMapper removalMapper = new SyncMapper(syncUseCase, 0);
        removals.getClass();
        // With delayErrors false, an error from one removal's Completable ends the removal stream.
        Disposable removalUpdates = new ObservableFlatMapCompletableCompletable(removals, removalMapper, false).subscribe();
        SyncMapper eventMapper = new SyncMapper(syncUseCase, 1);
        PublishSubject events = source.events;
        events.getClass();
        Disposable eventUpdates = new ObservableFlatMapCompletableCompletable(events, eventMapper, false).subscribe();
        PublishSubject signals = connectivity.connectionState();
        A_2 signalMapper = new A_2(this, 15);
        signals.getClass();
        subscriptions.addAll(removalUpdates, eventUpdates, new ObservableFlatMapCompletableCompletable(signals, signalMapper, false).subscribe());
    }
}
