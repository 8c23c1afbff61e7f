/*
 * Lazily builds a log line for an envelope with its id and reply flag, labelled as a response for
 * kind 0 and as a message for any other kind.
 */
package app.connection;

import protocol.Message;

import java.util.function.Supplier;

public final class EnvelopeLogMessage implements Supplier {

    public final Message message;
    public final long envelopeId;
    public final boolean replyRequired;
    public final int kind;

    public EnvelopeLogMessage(Message message, long envelopeId, boolean replyRequired, int kind) {
        this.kind = kind;
        this.message = message;
        this.envelopeId = envelopeId;
        this.replyRequired = replyRequired;
    }

    @Override
    public final Object get() {
        // The text is concatenated only when get is called, so unread log suppliers cost nothing.
        switch (this.kind) {
            case 0:
                return
                        "Envelope response: " + this.message + " envelopeId=" + this.envelopeId + " replyRequired=" + this.replyRequired;

            default:
                return "Envelope message: " + this.message + " envelopeId=" + this.envelopeId + " replyRequired=" + this.replyRequired;
        }
    }
}
