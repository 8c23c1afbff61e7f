/*
 * Pairs a message with the connection it came from and the wall-clock time, in milliseconds, at
 * which this wrapper was created.
 */
package app.connection;

import protocol.Message;
import communication.Connection;

public final class TimestampedMessage {

    public final long timestampMillis = System.currentTimeMillis();
    public final Message message;
    public final Connection connection;

    public TimestampedMessage(Connection connection, Message message) {
        this.message = message;
        this.connection = connection;
    }
}
