/*
 * Tests the chat-state helpers: EntryPredicate and KeyedBiConsumer, which pick a behaviour by an
 * int, StateUpdateAction applying inserts, removals and upserts to a ConversationState and
 * publishing each change on its subjects, the static owner-index helpers, and ClearingAction. Each
 * StateUpdateAction is run directly, so every change and emission can be checked on the next line.
 */
package app.chat.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import chat.ChatEntryKey;

import entries.ChatEntry;

import events.ChatEvent;

import holders.ObjectHolder;

import io.reactivex.rxjava3.observers.TestObserver;

import java.util.AbstractMap.SimpleEntry;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import model.Address;

import org.junit.Test;

import subscription.SubscriptionEntry;

import valuea.ValueEntryA;

public class ChatStateTest {

    private static final Address CHAT = new Address("chat-1");
    private static final Address OTHER = new Address("chat-2");
    private static final Address OWNER = new Address("owner");

    private static ChatEntry entry(Address id, boolean current) {
        // Keys the entry by the given id and OWNER, with the current flag set as asked.
        return new ChatEntry(new ChatEntryKey(id, OWNER, current), "owner");
    }

    @Test
    public void entryPredicatesMatchByKeyIdOrEmptiedInnerMaps() {
        ChatEntryKey key = new ChatEntryKey(CHAT, OWNER, false);
        // Mode 0 matches a ValueEntryA whose key id is the predicate's address.
        assertTrue(new EntryPredicate(CHAT, 0).test(new SimpleEntry<>("k", new ValueEntryA(key))));
        // Mode 3 with an ObjectHolder fails when the key's id is another chat.
        assertFalse(new EntryPredicate(OTHER, 3).test(new SimpleEntry<>("k", new ObjectHolder(key))));

        Map<Address, Object> both = new HashMap<>();
        both.put(CHAT, "a");
        both.put(OTHER, "b");
        Map<Address, Object> only = new HashMap<>();
        only.put(CHAT, "a");
        // Mode 4 removes the address from the inner map and matches only when that leaves the map
        // empty.
        EntryPredicate emptied = new EntryPredicate(CHAT, 4);
        assertFalse(emptied.test(new SimpleEntry<>("x", both)));
        // The removal happens even when the entry does not match.
        assertEquals(1, both.size());
        assertTrue(emptied.test(new SimpleEntry<>("y", only)));

        EntryPredicate otherChats = new EntryPredicate(CHAT, 5);
        assertTrue(otherChats.test(new ChatEvent(OTHER)));
        // Mode 5 matches events from other chats; an equal address built separately does not
        // match, so addresses compare by equality.
        assertFalse(otherChats.test(new ChatEvent(new Address("chat-1"))));
        // A null address against an event with a null address does not match.
        assertFalse(new EntryPredicate(null, 5).test(new ChatEvent(null)));
    }

    @Test
    public void pendingEntriesOfTheAddressAreDropped() {
        PendingMap pending = new PendingMap();
        SubscriptionEntry mine = new SubscriptionEntry(new ChatEntryKey(CHAT, OWNER, false));
        SubscriptionEntry theirs = new SubscriptionEntry(new ChatEntryKey(OTHER, OWNER, false));
        pending.entries.put(CHAT, mine);
        pending.entries.put(OTHER, theirs);
        // Mode 0 bound to CHAT removes the pending entry only when the key given is CHAT.
        KeyedBiConsumer drop = new KeyedBiConsumer(0, pending, CHAT);
        drop.accept(OTHER, theirs);
        drop.accept(CHAT, mine);
        assertEquals(1, pending.entries.size());
        assertSame(theirs, pending.entries.get(OTHER));
    }

    @Test
    public void insertingAndRemovingActiveEntriesPublishesThem() throws Throwable {
        ConversationState state = new ConversationState();
        TestObserver<Object> inserted = state.insertedSubject.test();
        TestObserver<Object> deleted = state.deletedSubject.test();
        ChatEntry entry = entry(CHAT, false);
        // Mode 0 inserts the entry into the active and by-key maps and publishes it as inserted.
        new StateUpdateAction(state, entry, 0).run();
        assertSame(entry, state.activeByKey.get(CHAT));
        assertEquals(entry, state.byKey.get(CHAT));
        inserted.assertValue(entry);

        // Mode 2 removes; an entry that was never added publishes no deletion.
        new StateUpdateAction(state, entry(OTHER, false), 2).run();
        deleted.assertNoValues();
        // Removing the known entry empties the active, by-key and sorted views and publishes the
        // deletion once.
        new StateUpdateAction(state, entry, 2).run();
        assertTrue(state.activeByKey.isEmpty());
        assertTrue(state.byKey.isEmpty());
        assertTrue(state.sortedActive.isEmpty());
        deleted.assertValue(entry);
    }

    @Test
    public void upsertKeepsOnlyTheCurrentEntryOfAnOwner() throws Throwable {
        ConversationState state = new ConversationState();
        TestObserver<Object> updated = state.updatedSubject.test();
        ChatEntry current = entry(CHAT, true);
        // Mode 3 upserts: a current entry fills its owner's slot and the pending map and is
        // published as updated.
        new StateUpdateAction(state, current, 3).run();
        assertSame(current, state.byOwner.get(OWNER));
        assertSame(current, state.pendingByKey.get(CHAT));
        updated.assertValue(current);

        // An entry that is not current leaves another current entry of its owner in place.
        new StateUpdateAction(state, entry(OTHER, false), 3).run();
        assertSame(current, state.byOwner.get(OWNER));
        ChatEntry replaced = entry(CHAT, false);
        new StateUpdateAction(state, replaced, 3).run();
        // A non-current entry with the same key replaces the pending one but leaves the owner slot
        // alone.
        assertSame(current, state.byOwner.get(OWNER));

        // Removing the pending entry clears the owner slot only when it holds that instance.
        new StateUpdateAction(state, current, 1).run();
        assertSame(current, state.byOwner.get(OWNER));
        assertNull(state.pendingByKey.get(CHAT));
        new StateUpdateAction(state, entry(new Address("none"), false), 1).run();
        // Removing an unknown key leaves the one remaining pending entry, OTHER's.
        assertEquals(1, state.pendingByKey.size());
    }

    @Test
    public void addingFilesEntriesByOwnerAndReplacesAnEqualEntryWithTheNewInstance() {
        ConversationState state = new ConversationState();
        TestObserver<Object> published = state.addedSubject.test();
        ChatEntry first = new ChatEntry("m1", "chat-a");
        ChatEntry newer = new ChatEntry("m1", "chat-a");

        // Entries are filed by owner; an equal entry replaces the stored one with the new
        // instance, and every call publishes.
        ConversationState.addToIndex(first, state.byOwner, state.addedSubject);
        ConversationState.addToIndex(newer, state.byOwner, state.addedSubject);
        ConversationState.addToIndex(new ChatEntry("m2", "chat-b"), state.byOwner, state.addedSubject);

        Collection<?> chatA = (Collection<?>) state.byOwner.get("chat-a");
        assertEquals(1, chatA.size());
        assertSame(newer, chatA.iterator().next());
        // Two owners remain, because the equal entry replaced the first instead of adding a second
        // one.
        assertEquals(2, state.byOwner.size());
        published.assertValueCount(3);
    }

    @Test
    public void removingDropsTheOwnerOnlyOnceItsSetIsEmptyAndPublishesEvenWhenNothingWasThere() {
        ConversationState state = new ConversationState();
        ConversationState.addToIndex(new ChatEntry("m1", "chat-a"), state.byOwner, state.removedSubject);
        ConversationState.addToIndex(new ChatEntry("m2", "chat-a"), state.byOwner, state.removedSubject);
        TestObserver<Object> published = state.removedSubject.test();

        // Removing one of two entries keeps the owner; removing the last one drops it.
        ConversationState.removeFromIndex(new ChatEntry("m1", "chat-a"), state.byOwner, state.removedSubject);
        assertTrue(state.byOwner.containsKey("chat-a"));
        ConversationState.removeFromIndex(new ChatEntry("m2", "chat-a"), state.byOwner, state.removedSubject);
        assertFalse(state.byOwner.containsKey("chat-a"));
        // An unknown owner still publishes, and what it publishes is an empty collection.
        ConversationState.removeFromIndex(new ChatEntry("m3", "chat-z"), state.byOwner, state.removedSubject);

        published.assertValueCount(3);
        assertTrue(((Collection<?>) published.values().get(2)).isEmpty());
    }

    @Test
    public void clearingActionEmptiesTheMapWhateverItsType() throws Throwable {
        // Both types clear the map the same way.
        for (int type : new int[] {0, 1}) {
            HashMap<String, String> map = new HashMap<>();
            map.put("k", "v");
            new ClearingAction(map, type).run();
            assertTrue(map.isEmpty());
        }
    }
}
