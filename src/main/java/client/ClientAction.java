package client;

import io.reactivex.rxjava3.functions.Action;

/**
 * Closes a client's side of the connection when it stops.
 */
public final class ClientAction implements Action {
    public final MessageClient client;
    public final int kind;

    public ClientAction(MessageClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0: the client's side is closed when it stops.
        client.close();
    }
}
