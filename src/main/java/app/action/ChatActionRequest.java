package app.action;

/**
 * A chat action that the user asked for, with its payload (null when none).
 */
public final class ChatActionRequest extends TypedPayload {

    public ChatActionRequest(ChatAction type, Object payload) {
        super(type, payload);
    }
}
