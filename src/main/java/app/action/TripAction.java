package app.action;

/**
 * The actions of the trip screen.
 */
public enum TripAction {
}
