package address;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import logging.Logger;

/**
 * Resolves the driver's locations into addresses and publishes the latest one.
 */
public final class AddressResolver {
    public final Logger logger = Logger.forClass(AddressResolver.class);
    public final BehaviorSubject<Object> addresses = BehaviorSubject.create();
    public Object lastAddress;
}
