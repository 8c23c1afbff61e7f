package androidx.lifecycle;

import transport.Subchannel;
import transport.TrackedTransport;

/**
 * Kind 2: runs in a subchannel's context that one of its transports came into use or went out of
 * it.
 */
public final class Y_2 implements Runnable {
    public final int kind;
    public final Subchannel subchannel;
    public final TrackedTransport transport;
    public final boolean inUse;

    public Y_2(int kind, Subchannel subchannel, TrackedTransport transport, boolean inUse) {
        this.kind = kind;
        this.subchannel = subchannel;
        this.transport = transport;
        this.inUse = inUse;
    }

    @Override
    public void run() {
        subchannel.setInUse(transport, inUse);
    }
}
