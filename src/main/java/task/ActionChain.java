package task;

import channels.ChannelState;

import io.reactivex.rxjava3.functions.Action;

import model.Address;

import state.CombinedState;

/**
 * Work on a channel's cache; kind 1 caches the driver under its id with its status, replacing what
 * was cached for it, and tells the channel's events of the status.
 */
public final class ActionChain implements Action {
    public final ChannelState state;
    public final Address address;
    public final Object status;
    public final int kind;

    public ActionChain(ChannelState state, Address address, Object status, int kind) {
        this.state = state;
        this.address = address;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        state.drivers.put(address, status);
        state.events.onNext(new CombinedState(status, address));
    }
}
