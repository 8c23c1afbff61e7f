package services;

/**
 * A screen that follows whether the location services are on.
 */
public interface ServicesListener {
}
