package payout;

import protocol.Message;

/**
 * One of the driver's payout accounts, under its key. The host's config lists them, and the server
 * sends each change as a protocol.Location2; a change without details removes the account.
 */
public class Location extends Message {
    public String key;
    public PayoutKind kind;
    /** Null when the account has been removed. */
    public String details;
}
