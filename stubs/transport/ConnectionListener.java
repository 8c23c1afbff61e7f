// Stand-in for gRPC's ManagedClientTransport.Listener (io.grpc.internal, not a dependency here):
// what a client transport tells of its life.
package transport;

import rpc.RpcStatus;

public interface ConnectionListener {
    void onInUseChanged(boolean inUse);

    void onReady();

    void onShutdown(RpcStatus status);

    void onTerminated();
}
