package orderdata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import protocol.Address;

/**
 * The orders of the ride session, by id.
 */
public final class OrderStore {
    public final Map<Address, Object> orders = new ConcurrentHashMap<>();
}
