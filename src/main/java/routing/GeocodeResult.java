package routing;

/**
 * A place that the geocoder found.
 */
public class GeocodeResult implements java.io.Serializable {
    /** The name of the place; null when it has none. */
    public String placeName;
}
