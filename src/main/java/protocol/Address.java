package protocol;

/**
 * An address as the server sends it: the place and its distance in metres.
 */
public final class Address implements java.io.Serializable {
    public final String place;
    public final long distance;

    public Address(String place, long distance) {
        this.place = place;
        this.distance = distance;
    }

    /** Two addresses of one place at one distance are equal (an order's id is its place). */
    @Override
    public boolean equals(Object other) {
        return other instanceof Address && java.util.Objects.equals(place, ((Address) other).place) && distance == ((Address) other).distance;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(place, distance);
    }
}
