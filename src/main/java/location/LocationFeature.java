package location;

/**
 * What the app needs to know the driver's location: the permission, and location services on.
 */
public enum LocationFeature {
    LOCATION_PERMISSION,
    LOCATION_SERVICE
}
