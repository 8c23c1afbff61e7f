package settings;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's preferences that the server keeps: the channels the driver works in and whether
 * pre-orders come while offline.
 */
public final class Preferences implements java.io.Serializable {
    public List channels;
    public Boolean preordersWhenOffline;

    /** A copy to change and save; this one stays as the server has it. */
    public Preferences copy() {
        Preferences copy = new Preferences();
        copy.channels = channels == null ? null : new ArrayList(channels);
        copy.preordersWhenOffline = preordersWhenOffline;
        return copy;
    }
}
