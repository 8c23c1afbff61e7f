package sa;

/**
 * A request of a chat, made from a server response's body. The chat's screen and its details are
 * views of it (za.ChatScreen, wa.ChatDetails).
 */
public class ChatRequest {
    public final Object body;

    public ChatRequest(Object body) {
        this.body = body;
    }
}
