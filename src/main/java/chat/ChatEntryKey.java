package chat;

import java.util.List;
import java.util.Map;

/**
 * The fields of a chat message that identify and describe a stored chat entry.
 */
public final class ChatEntryKey {
    public final String id;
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

    public ChatEntryKey(String id, String chatId, String authorId, String kind, String text, long sentAt,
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
    }
}
