/*
 * Maps items from a toggle stream to deferred Completables that act on a ChannelState. Kind 0,
 * used by SyncCoordinator for enables, takes a PlaceRequest and runs an ActionChain built from its
 * address and status. Any other kind takes an Address and runs a BindingAction.
 */
package app.location;

import model.Address;

import app.data.action.BindingAction;

import task.ActionChain;

import channels.ChannelState;

import dto.PlaceRequest;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

public final class CompletableMapper implements Function<Object, Object> {
    public final int kind;
    public final ChannelState channelState;

    @Override
    public final Object apply(Object p) {
        switch (this.kind) {
            case 0:
                PlaceRequest request = (PlaceRequest) p;
                ChannelState state = this.channelState;
                // getClass() throws a NullPointerException here if no ChannelState was given,
                // before any Completable is built.
                state.getClass();
                return Completable.fromAction(new ActionChain(state, request.address, request.status, 1));
            default:
                Address address = (Address) p;
                ChannelState state2 = this.channelState;
                state2.getClass();
                return Completable.fromAction(new BindingAction(7, state2, address));
        }
    }

    public CompletableMapper(ChannelState channelState, int kind) {
        super();
        this.kind = kind;
        this.channelState = channelState;
    }
}
