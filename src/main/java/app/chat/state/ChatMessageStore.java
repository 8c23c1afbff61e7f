package app.chat.state;

import model.Address;
import model.ExternalId;

import cache.CachedStore;

import chatmodel.QueuedMessage;

import storage.Clock;

import veltania.ValueMapper;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import messages.MessageEvent;
import messages.MessageInfo;

import midevia.FunctionDispatcher;

/**
 * Per-chat message state: three persisted stores, plus in-memory message sets, newest timestamps
 * and subjects.
 */
public final class ChatMessageStore {

    public final CachedStore internalMessages;

    public final CachedStore externalInternalIds;

    public final CachedStore readTimestamps;

    public final HashMap messages = new HashMap();

    public final HashMap latestTimestamps = new HashMap();

    public final HashMap messageSubjects = new HashMap();

    public final HashMap unreadSubjects = new HashMap();

    /** The messages written and not yet sent, by chat, in the order they were written. */
    public final HashMap pending = new HashMap();

    public ChatMessageStore(Clock clock) {
        this.internalMessages = new CachedStore(clock, "chat_internal_messages_tag", new FunctionDispatcher(10), new FunctionDispatcher(11));
        this.externalInternalIds = new CachedStore(clock, "chat_external_internal_ids_tag", new FunctionDispatcher(12), new FunctionDispatcher(13));
        this.readTimestamps = new CachedStore(clock, "chat_read_messages_timestamps", new FunctionDispatcher(14), new FunctionDispatcher(15));
    }

    /** Keeps a written message for its chat until it is sent. */
    public final void add(QueuedMessage message) {
        ((List) this.pending.computeIfAbsent(message.conversationId, chat -> new ArrayList())).add(message);
    }

    /**
     * Records an event for its chat, updates the chat's latest time, and notifies the message and
     * unread subjects.
     */
    public final void addMessage(MessageEvent messageEvent) {
        MessageInfo messageInfo = messageEvent.info;
        ExternalId externalId = messageInfo.externalId;
        Address chat = messageEvent.chat;
        // A confirmed message replaces the locally stored copy with the same local id
        if (externalId != null && messageEvent.status == 2) {
            Map map = (Map) ((Map) this.internalMessages.data).get(chat);
            if (map != null) {
                Iterator it = map.entrySet().iterator();
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        // Matches on localId; only the first match is handled.
                        if (((MessageEvent) entry.getValue()).localId.equals(messageEvent.localId)) {
                            MessageEvent stored = (MessageEvent) entry.getValue();
                            // removeMessage edits the same inner map being iterated, so the loop
                            // must stop right after this call.
                            removeMessage(stored);
                            // Maps the external id to the stored copy's internal id, so the lookup
                            // below can reuse it.
                            indexExternalId(stored, messageInfo.externalId);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        Map map2 = (Map) ((Map) this.externalInternalIds.data).get(chat);
        if (map2 != null) {
            ExternalId knownExternalId = messageInfo.externalId;
            if (knownExternalId != null) {
                Long l = (Long) map2.get(knownExternalId);
                if (l != null) {
                    // An event whose external id is already mapped takes the stored internal id.
                    messageInfo.internalId = l;
                }
            }
        }
        ((Set) this.messages.computeIfAbsent(chat, new FunctionDispatcher(16))).add(messageEvent);
        Long time = messageEvent.getLong(1);
        HashMap latest = this.latestTimestamps;
        // computeIfAbsent seeds a new chat with this time, so the first event never needs the put.
        // If 100 is stored, a new 150 replaces it and a new 90 leaves 100.
        if ((Long) latest.computeIfAbsent(chat, new ValueMapper(time, 12)) < time) {
            latest.put(chat, time);
        }
        ((Subject) this.messageSubjects.computeIfAbsent(chat, new FunctionDispatcher(9))).onNext(messageEvent);
        Long readTime = (Long) ((Map) this.readTimestamps.data).get(chat);
        // Unread is signalled when the chat has no read time or the event is strictly newer; an
        // equal time counts as read.
        if (readTime == null || time > readTime) {
            ((Subject) this.unreadSubjects.computeIfAbsent(chat, new FunctionDispatcher(7))).onNext(Boolean.TRUE);
        }
    }

    /**
     * Maps the external id to the event's getLong(2) value for its chat. The store is saved only
     * when put returns null.
     */
    public final void indexExternalId(MessageEvent messageEvent, ExternalId externalId) {
        CachedStore cachedStore = this.externalInternalIds;
        Map data = (Map) cachedStore.data;
        FunctionDispatcher factory = new FunctionDispatcher(8);
        Address chat = messageEvent.chat;
        if (((Map) data.computeIfAbsent(chat, factory)).put(externalId, messageEvent.getLong(2)) == null) {
            cachedStore.save(chat);
        }
    }

    /**
     * Removes the event by its getLong(2) key only if the stored instance is this one, dropping
     * the chat once its map is empty. The chat must already have a map here.
     */
    public final void removeMessage(MessageEvent messageEvent) {
        CachedStore cachedStore = this.internalMessages;
        Map data = (Map) cachedStore.data;
        Address chat = messageEvent.chat;
        Map map = (Map) data.get(chat);
        if (map.remove(messageEvent.getLong(2)) == messageEvent) {
            if (map.size() == 0) {
                ((Map) cachedStore.data).remove(chat);
            }
            cachedStore.save(chat);
        }
    }
}
