package proto;

import java.util.Map;

import protocol.Message;

/**
 * The other drivers near the driver as the server reports them now, by id, each at its position
 * (a model.ConfigSnapshot); the drivers' control of the main screen shows them.
 */
public final class DriversMessage extends Message {
    public static final int ID = 147;

    public Map<String, model.ConfigSnapshot> drivers;

    public DriversMessage() {
        id = ID;
    }
}
