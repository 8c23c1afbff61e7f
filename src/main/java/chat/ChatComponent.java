package chat;

import com.google.firebase.inject.Provider;

/** The chat's part of the services: gives the chat's message store (app.chat.state.ChatMessageStore). */
public final class ChatComponent {
    public final Provider storeProvider;

    public ChatComponent(Provider storeProvider) {
        this.storeProvider = storeProvider;
    }
}
