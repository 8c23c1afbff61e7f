/*
 * An RxJava Action that applies one change of a ChatEntry to a ConversationState and emits the
 * matching notifications. Code 0 adds an active entry and code 2 removes it. The default code
 * stores or replaces a pending entry and tracks the owner's current entry, while code 1 removes a
 * pending entry. Adds write a snapshot to byKey next to the live entry. Removals look the entry up
 * by its key id, so the stored instance is unindexed, not the argument.
 */
package app.chat.state;

import model.Address;

import io.reactivex.rxjava3.functions.Action;

import java.util.Collection;
import java.util.HashMap;

import entries.ChatEntry;
import chat.ChatEntryKey;

public final class StateUpdateAction implements Action {

    public final ConversationState state;

    public final ChatEntry entry;

    public final int type;

    public StateUpdateAction(ConversationState state, ChatEntry entry, int type) {
        this.type = type;
        this.state = state;
        this.entry = entry;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        switch (this.type) {
            case 0:
                ConversationState conversationState = this.state;
                HashMap map = conversationState.byKey;
                ChatEntry chatEntry = this.entry;
                // byKey gets the snapshot and activeByKey the live instance; both are keyed by id,
                // so adding the same id again replaces both.
                map.put(((ChatEntryKey) chatEntry.key).id, chatEntry.snapshot());
                conversationState.activeByKey.put(((ChatEntryKey) chatEntry.key).id, chatEntry);
                ConversationState.addToIndex(chatEntry, conversationState.sortedActive, conversationState.addedSubject);
                // The entry itself goes to insertedSubject after the grouped index has emitted on
                // addedSubject.
                conversationState.insertedSubject.onNext(chatEntry);
                return;
            case 1:
                ConversationState conversationState2 = this.state;
                // Works on the stored instance found by id; an unknown id is a no-op and fires no
                // events.
                ChatEntry chatEntry2 = (ChatEntry) conversationState2.pendingByKey.remove(((ChatEntryKey) this.entry.key).id);
                if (chatEntry2 != null) {
                    ChatEntryKey chatEntryKey = (ChatEntryKey) chatEntry2.key;
                    HashMap map2 = conversationState2.byOwner;
                    // Identity check: the owner slot is cleared only if it still holds this exact
                    // instance, so a newer current entry for the same owner survives.
                    if (chatEntry2 == map2.get(chatEntryKey.ownerId)) {
                        map2.remove(chatEntryKey.ownerId);
                    }
                    conversationState2.byKey.remove(chatEntryKey.id);
                    // sortedByChat changes are emitted on removedSubject, the same subject the
                    // default branch uses when adding to it.
                    ConversationState.removeFromIndex(chatEntry2, conversationState2.sortedByChat, conversationState2.removedSubject);
                    Collection<ChatEntry> collection = conversationState2.pendingByKey.values();
                    conversationState2.collectionsSubject.onNext(collection);
                    conversationState2.changedSubject.onNext(chatEntry2);
                    return;
                }
                return;
            case 2:
                ConversationState conversationState3 = this.state;
                // An unknown id is a no-op here too; sortedActive changes go out on addedSubject
                // for both add and remove.
                ChatEntry chatEntry3 = (ChatEntry) conversationState3.activeByKey.remove(((ChatEntryKey) this.entry.key).id);
                if (chatEntry3 != null) {
                    ConversationState.removeFromIndex(chatEntry3, conversationState3.sortedActive, conversationState3.addedSubject);
                    conversationState3.byKey.remove(((ChatEntryKey) chatEntry3.key).id);
                    conversationState3.deletedSubject.onNext(chatEntry3);
                    return;
                }
                return;
            default:
                ConversationState conversationState4 = this.state;
                ChatEntry chatEntry4 = this.entry;
                ChatEntryKey chatEntryKey2 = (ChatEntryKey) chatEntry4.key;
                Address address = chatEntryKey2.ownerId;
                HashMap map3 = conversationState4.byOwner;
                // Only the current entry of an owner is kept in the owner map
                if (chatEntryKey2.current) {
                    map3.put(address, chatEntry4);
                } else if (chatEntry4 == map3.get(address)) {
                    map3.remove(address);
                }
                conversationState4.byKey.put(((ChatEntryKey) chatEntry4.key).id, chatEntry4.snapshot());
                ChatEntryKey chatEntryKey3 = (ChatEntryKey) chatEntry4.key;
                HashMap map4 = conversationState4.pendingByKey;
                map4.put(chatEntryKey3.id, chatEntry4);
                // The index re-inserts by equality, so updating an entry already in its group
                // swaps in the new instance.
                ConversationState.addToIndex(chatEntry4, conversationState4.sortedByChat, conversationState4.removedSubject);
                Collection<ChatEntry> collection2 = map4.values();
                // Emits pendingByKey's live values view, then the entry itself on updatedSubject.
                conversationState4.collectionsSubject.onNext(collection2);
                conversationState4.updatedSubject.onNext(chatEntry4);
                return;
        }
    }
}
