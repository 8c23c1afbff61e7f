package geocoding;

import java.util.Locale;

import model.ConfigSnapshot;
import model.TripLocation;

import util.AddressLines;

/**
 * Writes a trip point as address lines: the name of the place found there over its coordinates,
 * or the coordinates alone when no place was found.
 */
public final class AddressMapper {

    public AddressLines map(TripLocation location) {
        ConfigSnapshot position = location == null ? null : location.position;
        String coordinates = position == null ? null
                : String.format(Locale.US, "%.5f, %.5f", position.latitude, position.longitude);
        String place = location == null || location.geocode == null ? null : location.geocode.placeName;
        return place != null ? new AddressLines(place, coordinates) : new AddressLines(coordinates, null);
    }
}
