package geocoding;

import logging.Logger;

/**
 * Geocodes points, with a second geocoder to fall back on after an error.
 */
public final class GeocodingService {
    public final Logger logger = Logger.forClass(GeocodingService.class);
    public final Geocoder fallbackGeocoder;

    public GeocodingService(Geocoder fallbackGeocoder) {
        this.fallbackGeocoder = fallbackGeocoder;
    }
}
