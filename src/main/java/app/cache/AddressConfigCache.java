/*
 * Keeps one config snapshot per address in a concurrent map: put replaces any earlier snapshot,
 * and remove drops the address's entry.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

import model.Address;
import model.ConfigSnapshot;

/**
 * The config of each address that has one.
 */
public final class AddressConfigCache {
    public final ConcurrentHashMap<Address, ConfigSnapshot> configs = new ConcurrentHashMap<>();

    public void put(Address address, ConfigSnapshot config) {
        configs.put(address, config);
    }

    public void remove(Address address) {
        // Removing an address that has no entry leaves the map unchanged.
        configs.remove(address);
    }
}
