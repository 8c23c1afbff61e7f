package chatevents;

import core.Event;

/**
 * An event of an order's chat: its ChatEventType and the value that goes with it.
 */
public final class ChatEvent extends Event {

    public ChatEvent(ChatEventType type, Object payload) {
        super(type, payload);
    }
}
