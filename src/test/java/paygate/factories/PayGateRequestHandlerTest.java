package paygate.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import chat.ChatEntryKey;

import java.util.Collections;

import messages.PayGateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payload.Payload;
import payload.PayloadSpec;

import storage.StoredEntry;

@RunWith(RobolectricTestRunner.class)
public class PayGateRequestHandlerTest {

    public static final class AccountPayload extends Payload {
        public String account;
        public long amount;
    }

    /** Keeps what the base class hands to buildResult. */
    static final class Handler extends PayGateRequestHandler {
        ChatEntryKey key;
        Payload payload;

        Handler() {
            super(new PayloadSpec(AccountPayload.class));
        }

        @Override
        public StoredEntry buildResult(ChatEntryKey key, Payload payload) {
            this.key = key;
            this.payload = payload;
            return new StoredEntry(key);
        }
    }

    private static PayGateRequest request(String payload) {
        PayGateRequest request = new PayGateRequest();
        request.id = "m1";
        request.chatId = "c1";
        request.threadId = "t1";
        request.sentAt = 42L;
        request.flags = 3;
        request.attachments = Collections.singletonList("a");
        request.payload = payload;
        return request;
    }

    @Test
    public void buildsTheEntryFromTheRequestAndItsPayload() {
        Handler handler = new Handler();
        StoredEntry entry = handler.apply(request("{\"account\":\"ACC-9\",\"amount\":1500}"));
        assertSame(handler.key, entry.value);
        assertEquals("m1", handler.key.id);
        assertEquals("c1", handler.key.chatId);
        assertEquals("t1", handler.key.threadId);
        assertEquals(42L, handler.key.sentAt);
        assertEquals(3, handler.key.flags);
        assertEquals(Collections.singletonList("a"), handler.key.attachments);
        assertEquals("ACC-9", ((AccountPayload) handler.payload).account);
        assertEquals(1500L, ((AccountPayload) handler.payload).amount);
    }

    @Test
    public void unreadablePayloadGivesNull() {
        Handler handler = new Handler();
        assertNull(handler.apply(request("{\"account\":")));
        assertNull(handler.apply(request("{\"amount\":\"lots\"}")));
        assertNull(handler.apply(request(null)));
        assertNull(handler.payload);
    }
}
