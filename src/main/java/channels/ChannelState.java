package channels;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

import model.Address;

/**
 * The drivers cached for the channel, by id, with their status; removals gets the id of each one
 * that is dropped, events each status cached (a state.CombinedState of the status and the id).
 */
public final class ChannelState {
    public final Map<Address, Object> drivers = new ConcurrentHashMap<>();
    /** The same map, as the pending requests read it. */
    public final Map<Address, Object> statusByAddress = drivers;
    public final PublishSubject<Object> events = PublishSubject.create();
    public final PublishSubject<Address> removals = PublishSubject.create();
    public final Logger logger = Logger.forClass(ChannelState.class);
}
