package updates;

import model.Address;
import model.ConfigSnapshot;

/**
 * A favorite place's new config; a null config removes it.
 */
public final class ConfigUpdate {
    public final Address address;
    public final ConfigSnapshot config;

    public ConfigUpdate(Address address, ConfigSnapshot config) {
        this.address = address;
        this.config = config;
    }
}
