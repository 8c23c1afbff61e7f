// Stand-in for the transport that gRPC's InternalSubchannel tracks (io.grpc.internal, not a
// dependency here).
package transport;

public final class TrackedTransport extends ClientTransport {

    public TrackedTransport(long id) {
        super(id);
    }
}
