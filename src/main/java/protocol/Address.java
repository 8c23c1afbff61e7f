package protocol;

/**
 * An address as the server sends it: the place and its distance in metres.
 */
public final class Address {
    public final String place;
    public final long distance;

    public Address(String place, long distance) {
        this.place = place;
        this.distance = distance;
    }
}
