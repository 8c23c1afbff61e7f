package protocol;

/**
 * A record of the driver's profile as the server sends it: a place, an address and an amount.
 */
public final class ProfileRecord {
    public final String place;
    public final Address address;
    public final long amount;

    public ProfileRecord(String place, Address address, long amount) {
        this.place = place;
        this.address = address;
        this.amount = amount;
    }
}
