package protocol;

import protocol.Message;

/**
 * A search for places by text.
 */
public final class LookupRequest extends Message {
    public final String text;
    public LookupType type;
    public String extra;

    public LookupRequest(String text) {
        this.text = text;
    }
}
