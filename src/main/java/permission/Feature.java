package permission;

/** What the app needs of the device to follow the driver. */
public enum Feature {
    LOCATION_PERMISSION
}
