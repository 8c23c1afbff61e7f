package system;

/** Changes of the device that the screens follow. */
public enum SystemEvent {
    LOCATION_PROVIDERS,
    NETWORK_CONNECTION_CHANGED
}
