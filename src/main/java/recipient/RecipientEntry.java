package recipient;

import chat.ChatEvent;

/**
 * A recipient that a transfer search found, from the event that named it.
 */
public final class RecipientEntry {
    public final ChatEvent event;

    public RecipientEntry(ChatEvent event) {
        this.event = event;
    }
}
