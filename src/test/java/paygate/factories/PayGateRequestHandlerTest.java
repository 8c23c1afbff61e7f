package paygate.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import chat.ChatEntryKey;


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
        request.payload = payload;
        return request;
    }

    @Test
    public void buildsTheEntryFromTheRequestAndItsPayload() {
        Handler handler = new Handler();
        StoredEntry entry = handler.apply(request("{\"account\":\"ACC-9\",\"amount\":1500}"));
        assertSame(handler.key, entry.key);
        assertEquals("m1", handler.key.id);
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
