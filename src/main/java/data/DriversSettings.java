package data;

/**
 * The driver's settings of the drivers' control.
 */
public final class DriversSettings {
}
