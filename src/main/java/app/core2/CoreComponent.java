package app.core2;

import app.chat.state.ConversationState;

/** The chat core of a screen: the state of its conversation. */
public final class CoreComponent {
    public final ConversationState state;

    public CoreComponent(ConversationState state) {
        this.state = state;
    }
}
