package app.change;

import model.Address;
import model.ConfigSnapshot;

/**
 * A change of an address's config; a null config means the address has none any more.
 */
public final class AddressConfigChange {
    public final Address address;
    public final ConfigSnapshot config;

    public AddressConfigChange(Address address, ConfigSnapshot config) {
        this.address = address;
        this.config = config;
    }
}
