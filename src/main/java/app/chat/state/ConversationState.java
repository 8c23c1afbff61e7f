/*
 * Keeps chat entries in several HashMap indexes alongside PublishSubjects that StateUpdateAction
 * notifies after each change. addToIndex and removeFromIndex maintain the grouped maps, keyed by
 * an entry's indexKey with a HashSet of entries as each value, and emit the map's values after
 * every call. HashMap and HashSet are not thread-safe, so concurrent updates need outside
 * ordering.
 */
package app.chat.state;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import entries.ChatEntry;

public final class ConversationState {

    public final HashMap byKey = new HashMap();

    public final HashMap byOwner = new HashMap();

    public final HashMap pendingByKey = new HashMap();

    public final HashMap activeByKey = new HashMap();

    public final HashMap sortedByChat = new HashMap();

    public final HashMap sortedActive = new HashMap();

    public final PublishSubject collectionsSubject = PublishSubject.create();
    public final PublishSubject removedSubject = PublishSubject.create();

    public final PublishSubject addedSubject = PublishSubject.create();
    public final PublishSubject updatedSubject = PublishSubject.create();
    public final PublishSubject insertedSubject = PublishSubject.create();
    public final PublishSubject changedSubject = PublishSubject.create();

    public final PublishSubject deletedSubject = PublishSubject.create();

    /**
     * Creates the group's set on first use; for example, the first entry with a given indexKey
     * gets a new HashSet holding just that entry.
     */
    public static void addToIndex(ChatEntry chatEntry, HashMap map, PublishSubject publishSubject) {
        String indexKey = chatEntry.indexKey();
        Collection collection = (Collection) map.get(indexKey);
        if (collection == null) {
            collection = new HashSet();
        }
        // Replace any equal entry with the new instance
        collection.remove(chatEntry);
        collection.add(chatEntry);
        // Needed only when the set is new; for an existing set it stores the same reference again.
        map.put(indexKey, collection);
        // Emits the live values() view, not a copy, so subscribers holding it see later changes to
        // the map.
        publishSubject.onNext(map.values());
    }

    /**
     * Drops the group key when its set becomes empty or was never there, so no empty sets linger;
     * emits even when nothing was removed.
     */
    public static void removeFromIndex(ChatEntry chatEntry, HashMap map, PublishSubject publishSubject) {
        String indexKey = chatEntry.indexKey();
        Collection collection = (Collection) map.get(indexKey);
        if (collection != null) {
            collection.remove(chatEntry);
        }
        if (collection == null || collection.isEmpty()) {
            map.remove(indexKey);
        }
        publishSubject.onNext(map.values());
    }
}
