package chat;

import model.Address;

/**
 * A contact to chat with: who, their name, and the phone or email that they are shown by.
 */
public final class ChatEvent {
    public final Address address;
    public final String name;
    public final String value;

    public ChatEvent(Address address, String name, String value) {
        this.address = address;
        this.name = name;
        this.value = value;
    }
}
