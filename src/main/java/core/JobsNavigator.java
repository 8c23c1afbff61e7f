package core;

/**
 * Opens the jobs of the driver's history; the app component provides it to the history screen.
 */
public interface JobsNavigator {
}
