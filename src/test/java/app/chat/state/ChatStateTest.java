package app.chat.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import entries.ChatEntry;

import io.reactivex.rxjava3.observers.TestObserver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import slots.SlotKey;

public class ChatStateTest {

    @Test
    public void addingFilesEntriesByOwnerAndReplacesAnEqualEntryWithTheNewInstance() {
        ConversationState state = new ConversationState();
        TestObserver<Object> published = state.addedSubject.test();
        ChatEntry first = new ChatEntry("m1", "chat-a");
        ChatEntry newer = new ChatEntry("m1", "chat-a");

        ConversationState.addToIndex(first, state.byOwner, state.addedSubject);
        ConversationState.addToIndex(newer, state.byOwner, state.addedSubject);
        ConversationState.addToIndex(new ChatEntry("m2", "chat-b"), state.byOwner, state.addedSubject);

        Collection<?> chatA = (Collection<?>) state.byOwner.get("chat-a");
        assertEquals(1, chatA.size());
        assertSame(newer, chatA.iterator().next());
        assertEquals(2, state.byOwner.size());
        published.assertValueCount(3);
    }

    @Test
    public void removingDropsTheOwnerOnlyOnceItsSetIsEmptyAndPublishesEvenWhenNothingWasThere() {
        ConversationState state = new ConversationState();
        ConversationState.addToIndex(new ChatEntry("m1", "chat-a"), state.byOwner, state.removedSubject);
        ConversationState.addToIndex(new ChatEntry("m2", "chat-a"), state.byOwner, state.removedSubject);
        TestObserver<Object> published = state.removedSubject.test();

        ConversationState.removeFromIndex(new ChatEntry("m1", "chat-a"), state.byOwner, state.removedSubject);
        assertTrue(state.byOwner.containsKey("chat-a"));
        ConversationState.removeFromIndex(new ChatEntry("m2", "chat-a"), state.byOwner, state.removedSubject);
        assertFalse(state.byOwner.containsKey("chat-a"));
        ConversationState.removeFromIndex(new ChatEntry("m3", "chat-z"), state.byOwner, state.removedSubject);

        published.assertValueCount(3);
        assertTrue(((Collection<?>) published.values().get(2)).isEmpty());
    }

    @Test
    public void clearingActionEmptiesTheMapWhateverItsType() throws Throwable {
        for (int type : new int[] {0, 1}) {
            HashMap<String, String> map = new HashMap<>();
            map.put("k", "v");
            new ClearingAction(map, type).run();
            assertTrue(map.isEmpty());
        }
    }

    @Test
    public void cacheKeysRunFrom16To26WithoutGapsOrRepeats() throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (Field field : CacheKeys.class.getFields()) {
            ids.add(((SlotKey) field.get(null)).id);
        }
        Set<Integer> expected = new HashSet<>();
        for (int id = 16; id <= 26; id++) {
            expected.add(id);
        }
        assertEquals(11, ids.size());
        assertEquals(expected, new HashSet<>(ids));
    }
}
