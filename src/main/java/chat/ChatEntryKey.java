package chat;

import java.util.List;
import java.util.Map;

import model.Address;

import payments.SubscriptionStatus;

/**
 * What a stored entry is kept under. A chat message's entry holds the message's fields; a
 * subscription's entry holds its two values, its status and whether it is hidden from the driver.
 * A conversation's entry holds its id (an Address, where a message's is the server's text), the
 * owner it is filed under and whether it is the owner's current one.
 */
public final class ChatEntryKey {
    public final Object id;
    public final String chatId;
    public final String authorId;
    public final String kind;
    public final String text;
    public final long sentAt;
    public final long editedAt;
    public final String state;
    public final String replyTo;
    public final String threadId;
    public final int flags;
    public final List<String> attachments;
    public final Map<String, String> extras;
    public final Object primaryValue;
    public final Object secondaryValue;
    public final SubscriptionStatus status;
    public final boolean hidden;
    public Address ownerId;
    public boolean current;
    /** Of a saved card's entry: whether a payment with the card asks for its CVV. */
    public boolean cvvRequired;

    public ChatEntryKey(Object id, String chatId, String authorId, String kind, String text, long sentAt,
                        long editedAt, String state, String replyTo, String threadId, int flags,
                        List<String> attachments, Map<String, String> extras) {
        this.id = id;
        this.chatId = chatId;
        this.authorId = authorId;
        this.kind = kind;
        this.text = text;
        this.sentAt = sentAt;
        this.editedAt = editedAt;
        this.state = state;
        this.replyTo = replyTo;
        this.threadId = threadId;
        this.flags = flags;
        this.attachments = attachments;
        this.extras = extras;
        this.primaryValue = null;
        this.secondaryValue = null;
        this.status = null;
        this.hidden = false;
    }

    public ChatEntryKey(Object primaryValue, Object secondaryValue, SubscriptionStatus status, boolean hidden) {
        this.id = null;
        this.chatId = null;
        this.authorId = null;
        this.kind = null;
        this.text = null;
        this.sentAt = 0L;
        this.editedAt = 0L;
        this.state = null;
        this.replyTo = null;
        this.threadId = null;
        this.flags = 0;
        this.attachments = null;
        this.extras = null;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.status = status;
        this.hidden = hidden;
    }

    public ChatEntryKey(Address id, Address ownerId, boolean current) {
        this(id, null, null, null, null, 0L, 0L, null, null, null, 0, null, null);
        this.ownerId = ownerId;
        this.current = current;
    }
}
