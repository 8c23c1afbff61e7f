package api;

import protocol.Message;

/**
 * The driver's request to delete the profile; the server knows the driver from the session.
 */
public final class VerificationRequest extends Message {
    public VerificationRequest() {
        id = 141;
    }
}
