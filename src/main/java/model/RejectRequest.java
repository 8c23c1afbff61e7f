package model;

/**
 * An entry the server sets on the ride at the address, replacing the one with the same key.
 */
public final class RejectRequest {
    public final Address address;
    public final Entry entry;

    public RejectRequest(Address address, Entry entry) {
        this.address = address;
        this.entry = entry;
    }
}
