/*
 * Checks that ChatMessageStore, given a locally stored SENDING message, swaps it for a confirmed
 * copy with the same time and chat. The stored entry and its persisted JSON are removed, the
 * external id is mapped to the internal time, the chat's latest timestamp is updated, and its
 * unread subject becomes true.
 */
package app.chat.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.Map;

import messages.MessageEvent;

import model.Address;
import model.ExternalId;

import org.junit.Test;

import storage.Clock;

public class ChatMessageStoreTest {

    @Test
    public void confirmedCopyReplacesTheStoredMessageAndCountsAsUnread() {
        Clock clock = new Clock();
        // Seeds the storage with JSON for one chat holding a single message at time 100.
        clock.put("chat_internal_messages_tag",
                "[{\"order_id\":\"chat-1\",\"messages\":[{\"time\":100,\"text\":\"hi\",\"recipient\":\"r\",\"status\":\"SENDING\"}]}]");
        ChatMessageStore store = new ChatMessageStore(clock);
        Address chat = Address.of("chat-1");
        // Time 100, text and chat match the stored message, which is how the copy is paired with
        // it.
        MessageEvent confirmed = new MessageEvent(100L, "hi", chat, Address.of("r"), 2);
        ExternalId externalId = new ExternalId();
        externalId.timeExternal = 150L;
        // The external time, 150, differs from the internal one and must not replace the stored
        // timestamp.
        confirmed.info.externalId = externalId;

        store.addMessage(confirmed);

        assertNull(((Map) store.internalMessages.data).get(chat));
        // With no internal messages left, the persisted key is removed instead of being rewritten.
        assertNull(clock.getString("chat_internal_messages_tag", null));
        assertEquals(100L, ((Map) ((Map) store.externalInternalIds.data).get(chat)).get(externalId));
        // The confirmed event takes the internal id 100 from the message it replaced.
        assertEquals(Long.valueOf(100L), confirmed.info.internalId);
        assertEquals(100L, store.latestTimestamps.get(chat));
        assertEquals(Boolean.TRUE, ((BehaviorSubject) store.unreadSubjects.get(chat)).getValue());
    }
}
