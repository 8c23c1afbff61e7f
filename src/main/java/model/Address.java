package model;

import java.util.Objects;

/**
 * An id: of a user, a chat or one of its entries. Two addresses with the same id are equal.
 */
public class Address implements java.io.Serializable {
    /** The driver's own account, where a payment names no other. */
    public static final Address DEFAULT = new Address("default");

    public final String id;

    public Address(String id) {
        this.id = id;
    }

    public static Address of(String id) {
        return new Address(id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Address && Objects.equals(id, ((Address) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
