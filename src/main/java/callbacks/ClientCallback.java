package callbacks;

import communication.CommunicationClient;

/**
 * Told whenever the connection to the dispatch server opens or is lost. Kind 1 keeps the client's
 * state: active while connected, initialized with its start time on the first connection.
 */
public class ClientCallback {
    public final Object target;
    public final int kind;

    public ClientCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onConnectionChanged(boolean connected) {
        CommunicationClient client = (CommunicationClient) target;
        client.active = connected;
        if (connected && !client.initialized) {
            client.initialized = true;
            client.startTime = System.currentTimeMillis();
        }
    }
}
