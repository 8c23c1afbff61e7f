package wrappers;

import model.Address;

/**
 * The user whose data is being loaded.
 */
public final class AddressWrapper {
    public final Address address;

    public AddressWrapper(Address address) {
        this.address = address;
    }
}
