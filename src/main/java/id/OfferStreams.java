/*
 * Exposes the offer use case's subjects as streams for the driver's screens. Some methods return a
 * subject as it is. Others filter the accepted subject by ride id through OfferMatcher, fold it
 * into a list of running orders, or put a snapshot of availableOffers before the live stream.
 * Starting snapshots are taken when the method is called, not when the stream is subscribed.
 */
package id;

import usecase.OfferUseCase;

import app.location.ActionSync;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMapIterableObservable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;

import communication.SessionEvent;

public final class OfferStreams {
    public final ActionSync hub;

    public OfferStreams(ActionSync actionSync) {
        hub = actionSync;
    }
    public final PublishSubject getOfferUpdates() {
        return hub.useCase.updatesSubject;
    }
    public final Observable observeOffersFor(SessionEvent session) {
        PublishSubject acceptedSubject = hub.useCase.acceptedSubject;
        OfferMatcher matcher = new OfferMatcher(session);
        // Passes only accepted items whose trip id equals the session's trip id.
        return new ObservableFilter<>(acceptedSubject, matcher);
    }
    public final PublishSubject getAcceptedOffers() {
        return hub.useCase.acceptedSubject;
    }
    public final Observable observeAvailableOffers() {
        OfferUseCase useCase = hub.useCase;
        PublishSubject availableSubject = useCase.availableSubject;
        ArrayList availableList = useCase.availableOffers.toList();
        Observable list = Observable.fromIterable(availableList);
        // concat plays the whole snapshot first and only then subscribes to the subject for live
        // offers.
        return Observable.concat(list, availableSubject);
    }
    public final Maybe getFirstOffer() {
        Single single = Single.just(hub.useCase.availableOffers.toList());
        MixedRxAdapter filter = new MixedRxAdapter(17);
        SingleFlatMapIterableObservable flatMap = new SingleFlatMapIterableObservable<>(single, filter);
        MixedRxAdapter adapter = new MixedRxAdapter(18);
        ObservableFilter filtered = new ObservableFilter<>(flatMap, adapter);
        // Yields the first item that passes MixedRxAdapter(18) once MixedRxAdapter(17) has
        // flattened the snapshot list, or completes empty when none passes.
        return new ObservableElementAtMaybe<>(filtered, 0L);
    }

    /**
     * The accepted offers for the ride of a session (app.driver.OrderPresenter's order), matched
     * like a trip's: by the ride's id.
     */
    public final Observable observeOffersFor(session.SessionEvent ride) {
        return new ObservableFilter<>(hub.useCase.acceptedSubject, new OfferMatcher(ride));
    }

    /**
     * The orders the driver accepted (acceptedSubject) that run, as a list after each change: the
     * latest of each, until it is finished or cancelled.
     */
    public final Observable runningOrders() {
        // scan emits the empty seed first, so subscribers get an empty list before any accepted
        // order arrives.
        return hub.useCase.acceptedSubject.scan(new ArrayList(), (list, trip) -> {
            // Each step copies the list, so the shared seed and lists already emitted are never
            // changed.
            ArrayList running = new ArrayList((ArrayList) list);
            session.SessionEvent order = (session.SessionEvent) trip;
            // An order replaces any earlier entry with the same id and is added back only while it
            // is neither finished nor cancelled; for example, A running then A finished gives [A]
            // then [].
            running.removeIf(held -> java.util.Objects.equals(((session.SessionEvent) held).getId(), order.getId()));
            if (!pricing.RideStatusSets.finishedStates.contains(order.status()) && !pricing.RideStatusSets.cancelledStates.contains(order.status())) {
                running.add(order);
            }
            return running;
        });
    }

    /** The available offers (the driver's orders on their way) as a list: now, and after each order that changes. */
    public final Observable activeOffers() {
        OfferUseCase useCase = hub.useCase;
        // The starting list is read once, at call time; after that each accepted order triggers a
        // fresh read of availableOffers, and the order itself is ignored.
        return useCase.acceptedSubject.map(order -> useCase.availableOffers.toList()).startWithItem(useCase.availableOffers.toList());
    }
}
