package messages;

import java.util.List;

/**
 * Numbered messages from the server: the first has firstId, each next one the next id.
 */
public final class Envelope {
    public final List messages;
    public final long firstId;
    /** Handles the envelope's messages, one at a time. */
    public final Object sequential;

    public Envelope(List messages, long firstId, Object sequential) {
        this.messages = messages;
        this.firstId = firstId;
        this.sequential = sequential;
    }
}
