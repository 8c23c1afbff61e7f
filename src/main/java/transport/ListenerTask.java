package transport;

import app.imagereader.LocationUpdateHandler;

/**
 * Runs in a subchannel's context what its transport told the handler: kind 0 that the transport
 * is ready, any other kind that it has terminated.
 */
public final class ListenerTask implements Runnable {
    public final LocationUpdateHandler handler;
    public final int kind;

    public ListenerTask(LocationUpdateHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        Subchannel subchannel = (Subchannel) handler.target;
        ClientTransport transport = (ClientTransport) handler.owner;
        if (kind == 0) {
            subchannel.ready(transport);
        } else {
            subchannel.terminated(transport);
        }
    }
}
