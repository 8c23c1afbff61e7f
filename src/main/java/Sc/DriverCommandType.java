package Sc;

/**
 * What a driver command tells the view to do.
 */
public enum DriverCommandType {
}
