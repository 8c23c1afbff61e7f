package location;

import android.location.Geocoder;

/**
 * Finds the addresses at points through the platform's geocoder.
 */
public final class AddressLookup {
    public final Geocoder geocoder;

    public AddressLookup(Geocoder geocoder) {
        this.geocoder = geocoder;
    }
}
