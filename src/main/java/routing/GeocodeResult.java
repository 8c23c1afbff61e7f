package routing;

/**
 * A place that the geocoder found.
 */
public class GeocodeResult {
}
