// Stand-in for gRPC's InternalSubchannel (io.grpc.internal, not a dependency here): its
// transports by id, which of them are in use, its state, its log and the context that runs its
// work in order.
package transport;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import logging.Logger;

import rpc.RpcStatus;

public final class Subchannel {
    public final Executor syncContext = Runnable::run;
    public final ChannelLog logger = new ChannelLog();
    public final Registry registry = new Registry();
    public final Set<ClientTransport> inUse = new HashSet<>();
    /** IDLE, READY, or TRANSIENT_FAILURE after a shutdown. */
    public String state = "IDLE";

    public static String describeStatus(RpcStatus status) {
        return status.code + (status.description != null ? "(" + status.description + ")" : "");
    }

    public void ready(ClientTransport transport) {
        state = "READY";
    }

    public void shutdown(ClientTransport transport, RpcStatus status) {
        inUse.remove(transport);
        state = "TRANSIENT_FAILURE";
    }

    public void terminated(ClientTransport transport) {
        if (registry.entries.isEmpty()) {
            state = "IDLE";
        }
    }

    public void setInUse(ClientTransport transport, boolean used) {
        if (used) {
            inUse.add(transport);
        } else {
            inUse.remove(transport);
        }
    }

    /** The subchannel's transports by their log ids. */
    public static final class Registry {
        public final Map<Long, ClientTransport> entries = new HashMap<>();
    }

    /** The subchannel's log; level 2 is informational. */
    public static final class ChannelLog {
        public final Logger log = Logger.forClass(Subchannel.class);

        public void log(int level, String message) {
            log.info(message);
        }

        public void logFormatted(String pattern, int level, Object... args) {
            log(level, MessageFormat.format(pattern, args));
        }
    }
}
