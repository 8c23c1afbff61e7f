package model;

/**
 * Asks that the entity at the address be removed.
 */
public final class RemoveRequest {
    public final Address address;

    public RemoveRequest(Address address) {
        this.address = address;
    }
}
