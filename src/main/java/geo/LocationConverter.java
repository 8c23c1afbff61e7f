package geo;

import model.ConfigSnapshot;
import model.TripLocation;

import routing.GeocodeResult;

/**
 * Makes a trip point of a position and the place found there (null when none was).
 */
public final class LocationConverter {

    private LocationConverter() {
    }

    public static TripLocation convert(ConfigSnapshot position, GeocodeResult geocode) {
        return new TripLocation(position, geocode);
    }
}
