// Stand-in for gRPC's ConnectionClientTransport (io.grpc.internal, not a dependency here): a
// client transport, known by its log id.
package transport;

public class ClientTransport {
    public final LogId logId;

    public ClientTransport(long id) {
        this.logId = new LogId(id);
    }

    /** The id that the transport is logged and registered under. */
    public static final class LogId {
        public final long id;

        public LogId(long id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return "transport-" + id;
        }
    }
}
