package events;

import model.Address;

/**
 * An event of one chat, addressed by the chat's id.
 */
public final class ChatEvent {
    public final Address address;

    public ChatEvent(Address address) {
        this.address = address;
    }
}
