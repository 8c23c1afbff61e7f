package settings;

import java.util.List;

/**
 * The driver's preferences that the server keeps: the channels the driver works in, whether
 * pre-orders come while offline and the working radius.
 */
public final class Preferences implements java.io.Serializable {
    public List channels;
    public Boolean preordersWhenOffline;
    /** The working radius that the driver set, in metres; null while none is. */
    public Long workingRadius;

    /** A copy to change and save; this one stays as the server has it. */
    public Preferences copy() {
        Preferences copy = new Preferences();
        copy.channels = channels;
        copy.preordersWhenOffline = preordersWhenOffline;
        copy.workingRadius = workingRadius;
        return copy;
    }
}
