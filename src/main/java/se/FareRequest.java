package se;

import java.util.List;

/**
 * The driver's working settings as they are sent to the server: the channels the driver works in.
 */
public final class FareRequest {
    public List channels;

    /** A copy whose changes leave this request as it is. */
    public FareRequest copy() {
        FareRequest copy = new FareRequest();
        copy.channels = channels;
        return copy;
    }
}
