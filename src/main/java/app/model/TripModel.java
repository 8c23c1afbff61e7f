package app.model;

/**
 * A trip of the driver, as its texts are made from it.
 */
public final class TripModel {
}
