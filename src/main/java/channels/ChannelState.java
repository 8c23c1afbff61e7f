package channels;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import logging.Logger;

import model.Address;

/**
 * The drivers cached for the channel, by id; removals gets the id of each one that is dropped.
 */
public final class ChannelState {
    public final Map<Address, Object> drivers = new ConcurrentHashMap<>();
    public final PublishSubject<Address> removals = PublishSubject.create();
    public final Logger logger = Logger.forClass(ChannelState.class);
}
