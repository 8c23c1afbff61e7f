package app.search;

/**
 * How a search looks a driver or vehicle up.
 */
public enum SearchType {
    BY_PHONE_NUMBER,
    BY_VEHICLE_NUMBER
}
