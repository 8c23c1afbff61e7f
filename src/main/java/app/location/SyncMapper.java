/*
 * Maps removal requests and offer events to deferred SyncUseCase calls. Kind 0 takes a
 * RemoveRequest and runs BindingAction code 12. Any other kind takes an OfferEvent and runs code
 * 13. OfferManager builds kind 0 for its removals stream and kind 1 for its events stream.
 */
package app.location;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

import model.RemoveRequest;

import common.OfferEvent;

import tracking.SyncUseCase;

import app.data.action.BindingAction;

public final class SyncMapper implements Function<Object, Object> {
    public final int kind;
    public final SyncUseCase syncUseCase;

    @Override
    public final Object apply(Object p) {
        SyncUseCase useCase = this.syncUseCase;
        switch (this.kind) {
            case 0:
                RemoveRequest removeRequest = (RemoveRequest) p;
                // getClass() throws a NullPointerException while the item is being mapped if
                // syncUseCase is null, before any action runs.
                useCase.getClass();
                return Completable.fromAction(new BindingAction(12, useCase, removeRequest));
            default:
                OfferEvent event = (OfferEvent) p;
                useCase.getClass();
                return Completable.fromAction(new BindingAction(13, useCase, event));
        }
    }

    public SyncMapper(SyncUseCase syncUseCase, int kind) {
        super();
        this.kind = kind;
        this.syncUseCase = syncUseCase;
    }
}
