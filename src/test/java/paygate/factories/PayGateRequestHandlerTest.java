package paygate.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import account.AccountEntry;

import chat.ChatEntryKey;

import java.util.Collections;

import messages.PayGateRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import payload.AccountPayload;
import payload.PayloadSpec;

/** The pay gate's message becomes a stored entry, through the account payment's factory. */
@RunWith(RobolectricTestRunner.class)
public class PayGateRequestHandlerTest {

    private static PayGateRequest request(String payload) {
        PayGateRequest request = new PayGateRequest();
        request.id = "m-1";
        request.chatId = "chat-7";
        request.threadId = "t-1";
        request.sentAt = 1_700_000L;
        request.flags = 3;
        request.attachments = Collections.singletonList("a");
        request.payload = payload;
        return request;
    }

    @Test
    public void anAccountPaymentKeepsTheMessageAndCrossesItsTwoValues() {
        AccountEntry entry = (AccountEntry) new AccountPaymentFactory(new PayloadSpec(AccountPayload.class))
                .apply(request("{\"first\":\"acc-1\",\"second\":\"Jane\"}"));
        ChatEntryKey key = (ChatEntryKey) entry.value;
        assertEquals("m-1", key.id);
        assertEquals("chat-7", key.chatId);
        assertEquals("t-1", key.threadId);
        assertEquals(1_700_000L, key.sentAt);
        assertEquals(3, key.flags);
        assertEquals(Collections.singletonList("a"), key.attachments);
        assertEquals("Jane", entry.first);
        assertEquals("acc-1", entry.second);
    }

    @Test
    public void anUnreadablePayloadGivesNoEntry() {
        AccountPaymentFactory factory = new AccountPaymentFactory(new PayloadSpec(AccountPayload.class));
        assertNull(factory.apply(request("{not json")));
        assertNull(factory.apply(request(null)));
    }
}
