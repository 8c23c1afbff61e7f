package chat;

import model.ChatPayload;

/**
 * A chat message received in the ride session.
 */
public final class ChatMessage {
    public final ChatPayload payload;

    public ChatMessage(ChatPayload payload) {
        this.payload = payload;
    }
}
