package model;

/**
 * A contact of the chat: who they are and how they are reached.
 */
public final class ChatContact {
    public final Address address;
    public final String name;
    public final String phone;
    public final String email;

    public ChatContact(Address address, String name, String phone, String email) {
        this.address = address;
        this.name = name;
        this.phone = phone;
        this.email = email;
    }
}
