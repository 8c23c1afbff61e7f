package app.entries;

import model.Address;

/**
 * An entry of a ride that the driver can pick (one of its session's entries): the address that it
 * goes by.
 */
public final class AddressEntry {
    public final Address address;

    public AddressEntry(Address address) {
        this.address = address;
    }
}
