package proto;

import java.util.List;

import protocol.Message;

/**
 * Asks the server for the drivers whom money may be sent to, by a phone number (or a part of it).
 */
public final class RecipientsRequest extends Message {
    /** The server's answer: the drivers found (entity.Contact). */
    public static final class Found extends Message {
        public List recipients;
    }

    public String phone;
}
