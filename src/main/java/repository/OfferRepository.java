package repository;

import app.driver.ResultMapper;
import app.location.LookupCallable;

import entity.Offer;

import id.OfferActions;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import settings.StatusEvent;

import tracking.SyncUseCase;

/**
 * The offers that the driver gets: accepting and declining them, and each offer as it changes.
 * store.cache keeps the offers known; orders are the driver's orders each time they change
 * (repository.OrderRepository's list).
 */
public final class OfferRepository {
    public final OfferActions actions;
    public final SyncUseCase store;
    public final Observable orders;

    public OfferRepository(OfferActions actions, SyncUseCase store, Observable orders) {
        this.actions = actions;
        this.store = store;
        this.orders = orders;
    }

    /**
     * The changes of the driver's jobs that the orders screen lists anew on: offers' (the driver's
     * answers and the offers that the server sends) and orders'.
     */
    public Observable offerUpdates() {
        return Observable.merge(actions.observeOffers(), store.changes, orders);
    }

    /**
     * Accepts the offer: what the server answers came of it (the offer keeps it, OfferActions.answered);
     * a failed request ends as ORDER_STATUS_UPDATE_FAILED.
     */
    public Single accept(Offer offer) {
        return actions.acceptOffer(offer)
                .onErrorReturn(error -> new StatusEvent(StatusEvent.Kind.ORDER_STATUS_UPDATE_FAILED));
    }

    /** Declines the offer; the server's answer, once it comes, is the offer's (the request that runs for it, LookupCallable 0). */
    public void decline(Offer offer) {
        actions.declineOffer(offer);
        Maybe.fromCallable(new LookupCallable(actions.state, offer.getAddress(), 0)).flatMap(new ResultMapper(25)).onErrorComplete()
                .subscribe(answer -> actions.answered(offer, answer));
    }
}
