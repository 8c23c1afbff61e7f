package protocol;

import protocol.Message;

import model.ConfigSnapshot;

/**
 * A location fix sent to the server.
 */
public final class LocationUpdate extends Message {
    public final ConfigSnapshot location;

    public LocationUpdate(ConfigSnapshot location) {
        this.location = location;
    }
}
