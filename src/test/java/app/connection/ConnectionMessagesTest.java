/*
 * Checks how a received protocol message becomes log text and how it becomes work on a
 * MessageSink. Text prints its own string, and RecordingSink keeps both sent messages and
 * responses in one list, so each assertion compares plain strings or the same object. The number
 * given to the log and action types picks the wording or the sink method: a response gets respond
 * with its envelope id, and a plain message goes to send.
 */
package app.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.channel.MessageSink;
import app.protocol.EnvelopeMessage;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import protocol.Message;

public class ConnectionMessagesTest {

    /**
     * toString returns the given text, so the log strings and the id:payload record both show it
     * as it is.
     */
    static final class Text extends Message {
        final String text;

        Text(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    static final class RecordingSink implements MessageSink {
        final List<Object> sent = new ArrayList<>();

        @Override
        public Completable send(Message message) {
            // The add runs inside fromAction, so a send is recorded only when the returned
            // Completable is subscribed, not when it is built.
            return Completable.fromAction(() -> sent.add(message));
        }

        @Override
        public void respond(long envelopeId, Message payload) {
            // A response is recorded as an id:payload string, so it can be told apart from a
            // Message sent into the same list.
            sent.add(envelopeId + ":" + payload);
        }
    }

    @Test
    public void logTextsNameTheKindOfMessage() {
        Message message = new Text("ping");
        // Kind 0 with replyRequired true reads as a response and kind 1 with false reads as a
        // plain message; the id and the flag come after the message text in both.
        assertEquals("Envelope response: ping envelopeId=7 replyRequired=true",
                new EnvelopeLogMessage(message, 7, true, 0).get());
        assertEquals("Envelope message: ping envelopeId=7 replyRequired=false",
                new EnvelopeLogMessage(message, 7, false, 1).get());
        // Kind 0 names the response callback and kind 3 names the message callback.
        assertEquals("onResponseReceivedCRx: ping", new ResponseLogMessage(message, 0).get());
        assertEquals("onMessageReceivedCRx: ping", new ResponseLogMessage(message, 3).get());
    }

    @Test
    public void receivedMessageGoesToTheSinkUnchanged() {
        RecordingSink sink = new RecordingSink();
        Message message = new Text("order");

        // Kind 1 sends the message itself; test() subscribes, and that subscription is what runs
        // the recorded add.
        new RequestAction(message, 1).execute(sink).test().assertComplete();

        assertEquals(1, sink.sent.size());
        // assertSame shows the sink got the very instance passed in, not a wrapper.
        assertSame(message, sink.sent.get(0));
    }

    @Test
    public void envelopeResponseHandsItsPayloadOverOnlyWhenRun() {
        RecordingSink sink = new RecordingSink();
        EnvelopeMessage envelope = new EnvelopeMessage();
        envelope.envelopeId = 42;
        envelope.payload = new Text("accepted");

        Completable response = new RequestAction(envelope, 0).execute(sink);
        // execute only builds the Completable, so respond has not been called yet.
        assertEquals(0, sink.sent.size());
        response.test().assertComplete();

        // Once run, respond got envelope id 42 and the payload, which prints as accepted.
        assertEquals("42:accepted", sink.sent.get(0));
    }
}
