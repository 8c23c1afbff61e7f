package routing;

/**
 * The geocoder's answer: the place found, or null.
 */
public final class GeocodeResponse {
    public GeocodeResult result;
}
