/*
 * An immutable latitude and longitude pair, stored without any range checks.
 */
package messages;

/**
 * A point on the map.
 */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
