/*
 * Relays connection-manager callbacks to a CommunicationClient held as an Object target.
 * Connecting, receiving and disconnecting go first to the client's event bus, then to every
 * listener as onSetup, onMessage or onReset. A delay skips the bus and reaches only the listeners.
 * The target must be a CommunicationClient, or each call throws ClassCastException.
 */
package app.core;

import communication.ClientListener;
import communication.CommunicationClient;
import communication.Connection;

import protocol.Message;

/**
 * Kind 22: hands what the connection manager reports to the client's event bus and then to each
 * of the client's listeners.
 */
public final class MultiHolder {
    public final Object target;
    public final int kind;

    public MultiHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void connected(Connection connection) {
        CommunicationClient client = (CommunicationClient) target;
        // The bus learns of the connection before any listener's onSetup runs.
        client.eventBus.onConnected(connection);
        for (ClientListener listener : client.listeners) {
            listener.onSetup();
        }
    }

    public void received(Connection connection, Message message) {
        CommunicationClient client = (CommunicationClient) target;
        client.eventBus.onReceived(connection, message);
        for (ClientListener listener : client.listeners) {
            listener.onMessage(message);
        }
    }

    public void disconnected(Connection connection) {
        CommunicationClient client = (CommunicationClient) target;
        client.eventBus.onDisconnected(connection);
        for (ClientListener listener : client.listeners) {
            listener.onReset();
        }
    }

    /**
     * Listeners get the delay in milliseconds unchanged, and the event bus is not told of it.
     */
    public void delayed(long delayMs) {
        for (ClientListener listener : ((CommunicationClient) target).listeners) {
            listener.onDelay(delayMs);
        }
    }
}
