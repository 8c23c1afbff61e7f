/*
 * Checks both branches of ReplyAction: with no reply required it sends its message, and with a
 * reply required it fails with RemoteFailure and sends nothing.
 */
package app.connection;

import static org.junit.Assert.assertEquals;

import app.channel.MessageSink;
import app.message.RemoteFailure;

import io.reactivex.rxjava3.core.Completable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import protocol.Message;

public class ReplyActionTest {

    private static final class Ping extends Message {
    }

    private static final class RecordingSink implements MessageSink {
        final List<Message> sent = new ArrayList<>();

        @Override
        public Completable send(Message message) {
            // The message is recorded when send is called, not on subscription, so the count shows
            // whether execute reached send at all.
            sent.add(message);
            return Completable.complete();
        }

        @Override
        public void respond(long envelopeId, Message payload) {
        }
    }

    @Test
    public void aMessageThatNeedsNoReplyIsSent() {
        RecordingSink sink = new RecordingSink();
        Ping ping = new Ping();
        // The false flag means no reply is needed; a MessageTask of 0 and two nulls is enough for
        // this path to complete.
        new ReplyAction(new MessageTask(0, null, null), false, 5L, ping).execute(sink).test().assertComplete();
        assertEquals(1, sink.sent.size());
    }

    @Test
    public void aMessageThatNeedsAReplyFailsWithoutSending() {
        RecordingSink sink = new RecordingSink();
        // With true the Completable errors with RemoteFailure; the zero count below shows send was
        // not called first.
        new ReplyAction(new MessageTask(0, null, null), true, 5L, new Ping()).execute(sink).test()
                .assertError(RemoteFailure.class);
        assertEquals(0, sink.sent.size());
    }
}
