package bus;

import communication.Connection;

import protocol.Message;

/**
 * Takes what happens on the dispatch server's connections: a connection that opens, each message
 * that it receives, and its end.
 */
public interface EventBus {
    void onConnected(Connection connection);

    void onReceived(Connection connection, Message message);

    void onDisconnected(Connection connection);
}
