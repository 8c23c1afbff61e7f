package session;

import model.DriverProfile;

/**
 * What the ride session's messages are sent for.
 */
public final class MessageSender {
    /** The driver's profile that messages are sent for. */
    public DriverProfile profile;
}
