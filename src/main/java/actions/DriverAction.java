package actions;

/**
 * What the driver's screens are asked to do for a presenter.
 */
public enum DriverAction {
    SHOW_BACKGROUND_RESTRICTION_RESOLVE
}
