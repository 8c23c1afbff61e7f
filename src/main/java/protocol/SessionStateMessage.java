package protocol;

import protocol.Message;

/**
 * The state of the driver's session.
 */
public final class SessionStateMessage extends Message {
    public SessionState state;
    /** What the session carries besides its state; may be missing. */
    public Object extra;

    public SessionStateMessage() {
        id = 144;
    }
}
