package locationsettings;

/**
 * The screen that asks the driver to turn on the location services.
 */
public interface TurnOnLocationView {
}
