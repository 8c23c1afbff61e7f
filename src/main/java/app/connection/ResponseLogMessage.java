/*
 * Lazily builds a log line for a received message, labelled as a response for kind 0 and as a
 * plain message for any other kind.
 */
package app.connection;

import protocol.Message;

import java.util.function.Supplier;

public final class ResponseLogMessage implements Supplier {
    public final Message message;
    public final int kind;

    public ResponseLogMessage(Message message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return "onResponseReceivedCRx: " + this.message;

            default:
                return "onMessageReceivedCRx: " + this.message;
        }
    }
}
