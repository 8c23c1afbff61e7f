/*
 * Connects an OfferUseCase to a ListSource's four request subjects, to connection-state signals
 * and to favorite updates. Each stream goes through a StateMapper whose kind picks the use-case
 * action, and the mapper defers that action until it is subscribed. Offer, accept and event
 * requests, and connection signals, become Completables that run only for their side effects.
 * Reject requests become Maybes, and any value they yield is pushed into offers. Because the
 * sources are PublishSubjects, items emitted before the constructor subscribes are not seen.
 */
package app.location;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFlatMapMaybe;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Objects;

import usecase.OfferUseCase;

import sources.ListSource;

import core.ConnectivityProvider;

import app.presenter.DispatchConsumer;

/**
 * Subscribes useCase to four request streams, connection-state signals and favorite changes.
 * All subscriptions go into a local container.
 */
public final class ActionSync {
    public final ListSource source;
    /**
     * Receives the SessionEvent values produced by reject handling. It is a PublishSubject, so a
     * subscriber sees only the events emitted after it subscribes.
     */
    public final PublishSubject offers;
    public final OfferUseCase useCase;

    public ActionSync(OfferUseCase offerUseCase, ListSource source, ConnectivityProvider connectivity, SelectionObservables selectionObservables) {
        super();
        this.offers = PublishSubject.create();
        CompositeDisposable disposables = new CompositeDisposable();
        this.useCase = offerUseCase;
        this.source = source;
        PublishSubject offerRequests = source.offerRequests;
        Objects.requireNonNull(offerUseCase);
        // The StateMapper kinds used here are 0 for OfferRequest, 1 for AcceptRequest, 2 for
        // OfferEvent, 3 for RejectRequest and 4 for ClearSignal, and they must match the item type
        // of each stream.
        StateMapper offerMapper = new StateMapper(offerUseCase, 0);
        offerRequests.getClass();
        // With delayErrors false, the first error from any inner Completable ends the whole
        // request stream.
        Disposable offerUpdates = new ObservableFlatMapCompletableCompletable(offerRequests, offerMapper, false).subscribe();
        StateMapper acceptMapper = new StateMapper(offerUseCase, 1);
        PublishSubject acceptRequests = source.acceptRequests;
        acceptRequests.getClass();
        Disposable acceptUpdates = new ObservableFlatMapCompletableCompletable(acceptRequests, acceptMapper, false).subscribe();
        StateMapper eventMapper = new StateMapper(offerUseCase, 2);
        PublishSubject offerEvents = source.offerEvents;
        offerEvents.getClass();
        Disposable eventUpdates = new ObservableFlatMapCompletableCompletable(offerEvents, eventMapper, false).subscribe();
        StateMapper rejectMapper = new StateMapper(offerUseCase, 3);
        PublishSubject rejectRequests = source.rejectRequests;
        rejectRequests.getClass();
        // A Maybe that completes empty forwards nothing, and a present value is cast to
        // SessionEvent by SubjectForwarder kind 1 before it reaches offers.
        Disposable rejectUpdates = new ObservableFlatMapMaybe(rejectRequests, rejectMapper, false).subscribe(new SubjectForwarder(this.offers, 1));
        PublishSubject signals = connectivity.connectionState();
        // Each connection-state signal resets the use case's marker and request stores.
        StateMapper clearMapper = new StateMapper(offerUseCase, 4);
        signals.getClass();
        disposables.addAll(offerUpdates, acceptUpdates, eventUpdates, rejectUpdates,
                new ObservableFlatMapCompletableCompletable(signals, clearMapper, false).subscribe(),
                selectionObservables.favoriteUseCase.updates.subscribe(new DispatchConsumer(offerUseCase, 12)));
    }
}
