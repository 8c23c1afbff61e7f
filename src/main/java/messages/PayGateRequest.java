package messages;

import java.util.List;
import java.util.Map;

/**
 * A chat message of the pay gate. payload holds the JSON of the payment data that the message
 * carries; the other fields are those of any chat message.
 */
public final class PayGateRequest {
    public String id;
    public String chatId;
    public String authorId;
    public String kind;
    public String text;
    public long sentAt;
    public long editedAt;
    public String state;
    public String replyTo;
    public String threadId;
    public int flags;
    public List<String> attachments;
    public Map<String, String> extras;
    public String payload;
}
