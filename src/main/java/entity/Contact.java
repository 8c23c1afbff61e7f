package entity;

/**
 * A person: their id, name and phone number (a driver whom money may be sent to, or the service's
 * contact).
 */
public final class Contact implements java.io.Serializable {
    public final String id;
    public final String name;
    public final String phone;

    public Contact(String id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }
}
