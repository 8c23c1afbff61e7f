package app.entity;

import java.util.Collection;

import model.Address;

/**
 * The records of an address (TimedRecords); records is null when a batch carries none.
 */
public final class AddressRecords {
    public final Address address;
    public final Collection records;

    public AddressRecords(Address address, Collection records) {
        this.address = address;
        this.records = records;
    }
}
