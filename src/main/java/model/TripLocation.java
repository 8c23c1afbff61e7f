package model;

import routing.GeocodeResult;

/**
 * A point of a trip: where it is and the place that the geocoder found there (null when none was).
 */
public final class TripLocation implements java.io.Serializable {
    public final ConfigSnapshot position;
    public final GeocodeResult geocode;

    public TripLocation(ConfigSnapshot position, GeocodeResult geocode) {
        this.position = position;
        this.geocode = geocode;
    }
}
