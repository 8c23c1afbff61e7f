package transport;

import app.imagereader.LocationUpdateHandler;

import rpc.RpcStatus;

/**
 * Kind 19: runs in a subchannel's context the shutdown of the handler's transport with its status.
 */
public final class ShutdownTask implements Runnable {
    public final int kind;
    public final LocationUpdateHandler handler;
    public final RpcStatus status;

    public ShutdownTask(int kind, LocationUpdateHandler handler, RpcStatus status) {
        this.kind = kind;
        this.handler = handler;
        this.status = status;
    }

    @Override
    public void run() {
        ((Subchannel) handler.target).shutdown((ClientTransport) handler.owner, status);
    }
}
