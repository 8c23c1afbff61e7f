/*
 * Turns a request item into a deferred OfferUseCase call, chosen by kind. Kinds 0 to 2 wrap a
 * BindingAction in Completable.fromAction, with codes 15, 14 and 16 for offer, accept and event.
 * Kind 3 wraps an ActionSupplier in a Maybe. Any other kind resets the use case's stores.
 * ActionSync builds one mapper for each kind, 0 to 4, over its request streams.
 */
package app.location;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.functions.Function;

import java.util.Objects;

import model.OfferRequest;
import model.AcceptRequest;
import model.RejectRequest;

import common.OfferEvent;

import tracking.MarkerUseCase;
import usecase.OfferUseCase;
import tracking.CacheUseCase;

import signal.ClearSignal;

import app.data.action.BindingAction;
import app.data.action.OneShotAction;

import app.data.maybe.ActionSupplier;

public final class StateMapper implements Function<Object, Object> {
    public final int kind;
    public final OfferUseCase offerUseCase;

    @Override
    public final Object apply(Object p) {
        // The use case is read once, and every returned Completable or Maybe holds the same
        // instance.
        OfferUseCase useCase = this.offerUseCase;
        switch (this.kind) {
            case 0:
                OfferRequest offerRequest = (OfferRequest) p;
                // getClass() throws a NullPointerException at mapping time, not when the
                // Completable runs, if offerUseCase is null.
                useCase.getClass();
                return Completable.fromAction(new BindingAction(15, useCase, offerRequest));
            case 1:
                AcceptRequest acceptRequest = (AcceptRequest) p;
                useCase.getClass();
                return Completable.fromAction(new BindingAction(14, useCase, acceptRequest));
            case 2:
                OfferEvent offerEvent = (OfferEvent) p;
                useCase.getClass();
                return Completable.fromAction(new BindingAction(16, useCase, offerEvent));
            case 3:
                RejectRequest rejectRequest = (RejectRequest) p;
                useCase.getClass();
                // Maybe.fromSupplier completes empty when the supplier returns null, so only a
                // non-null result reaches ActionSync's reject subscriber.
                return Maybe.fromSupplier(new ActionSupplier(10, useCase, rejectRequest));
            default:
                // On the clear signal both stores are reset
                ClearSignal clearSignal = (ClearSignal) p;
                MarkerUseCase offerStore = useCase.markers;
                // A missing store fails here while the item is being mapped, before any reset has
                // run.
                Objects.requireNonNull(offerStore);
                Completable clearOffers = Completable.fromAction(new OneShotAction(offerStore, 22));
                CacheUseCase requestStore = useCase.requestStore;
                Objects.requireNonNull(requestStore);
                // concatArray starts the request-store reset only after the marker reset
                // completes. If the marker reset throws, the request store is left as it is and
                // the error is passed on.
                return Completable.concatArray(clearOffers, Completable.fromAction(new OneShotAction(requestStore, 23)));
        }
    }

    public StateMapper(OfferUseCase offerUseCase, int kind) {
        super();
        this.kind = kind;
        this.offerUseCase = offerUseCase;
    }
}
