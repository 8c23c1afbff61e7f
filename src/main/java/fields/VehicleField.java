package fields;

/**
 * The vehicle field of a presenter.
 */
public interface VehicleField {
}
