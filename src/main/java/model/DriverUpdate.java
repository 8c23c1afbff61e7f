package model;

import protocol.Message;

/**
 * A change of the driver that the server pushes.
 */
public final class DriverUpdate extends Message {

    public DriverUpdate() {
        id = 963;
    }
}
