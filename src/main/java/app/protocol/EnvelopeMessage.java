package app.protocol;

import protocol.Message;

/**
 * A message that carries another one, the payload, under the id of the envelope that it answers.
 */
public class EnvelopeMessage extends Message {

    public long envelopeId;

    public Message payload;

    public EnvelopeMessage() {
        id = 4;
    }
}
