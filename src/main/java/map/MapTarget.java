package map;

/**
 * Where the order screen's map is to look.
 */
public final class MapTarget {
    public final double latitude;
    public final double longitude;

    public MapTarget(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
