package entities;

/**
 * How a route's travel time reckons with traffic.
 */
public enum TrafficModel {
    BEST_GUESS,
    OPTIMISTIC,
    PESSIMISTIC
}
