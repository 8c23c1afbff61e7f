package protocol;

import protocol.Message;

/**
 * An active order of the driver, under its key; an update without details removes it.
 */
public final class Location2 extends Message {
    public String key;
    /** Null when the order has been removed. */
    public String details;

    public Location2() {
        id = 145;
    }
}
